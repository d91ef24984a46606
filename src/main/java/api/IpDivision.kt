/*
 * Packs a path of up to four small numbers into one 32-bit Int and compares such packed values. A
 * division lists bit widths from the most significant field down. fromSegments puts item i into
 * field i, and splitBits reads the fields back until it meets a zero, which ends the path.
 * compareDivision uses splitBits to tell whether one packed path equals another, is a prefix of
 * it, or is unrelated to it.
 */
package api

public object IpDivision {
  public val octetDivision: List<Int> = listOf(8, 8, 8, 8)
  public val octetSegment: Int = 33620224
  public val nibbleDivision: List<Int> = listOf(16, 8, 4, 4)
  /**
   * With widths [16, 8, 4, 4], [1, 1] becomes (1 shl 16) + (1 shl 8) = 65792. segmentE adds a
   * third field of 1 in bits 4 to 7, giving 65808.
   */
  public val segmentA: Int = listOf(1, 1).fromSegments(nibbleDivision)
  public val segmentB: Int = listOf(1, 2).fromSegments(nibbleDivision)
  public val segmentC: Int = listOf(1, 3).fromSegments(nibbleDivision)
  public val segmentD: Int = listOf(1, 4).fromSegments(nibbleDivision)
  public val segmentE: Int = listOf(1, 1, 1).fromSegments(nibbleDivision)
  public val segmentF: Int = listOf(1, 2, 1).fromSegments(nibbleDivision)
  public val lastSegment: Int = segmentF
  /**
   * True only when value is a strict prefix of other. Unrelated values give false here and in the
   * two functions below.
   */
  public fun isGreater(value: Int, other: Int): Boolean {
    return compareDivision(value, other, nibbleDivision)?.let { it > 0 } ?: false
  }
  public fun isGreaterOrEqual(value: Int, other: Int): Boolean {
    return compareDivision(value, other, nibbleDivision)?.let { it >= 0 } ?: false
  }
  /**
   * True when other is a strict prefix of value under the given division.
   */
  public fun isLess(value: Int, other: Int, division: List<Int>): Boolean {
    return compareDivision(value, other, division)?.let { it < 0 } ?: false
  }

  /**
   * @return 相等 - 0，不相等 - null，value 为 other 的前缀 - 1，other 为 value 的前缀 - -1
   */
  public fun compareDivision(value: Int, other: Int, division: List<Int>): Int? {
    val valItem = value.splitBits(division)
    require(valItem.size <= 4)
    val otherItem = other.splitBits(division)
    require(otherItem.size <= 4)
    var i = 0
    // The loop stops at the first missing field on either side. A field that differs means neither
    // path is a prefix of the other, so the result is null.
    while (true) {//按长度循环
      val a = valItem.getOrNull(i) ?: break
      val b = otherItem.getOrNull(i) ?: break
      if (a == b) i++//相等,下一级
      else return null
    }
    // Example: value segmentA [1, 1] and other segmentE [1, 1, 1] match twice, then only value has
    // run out, so the result is 1.
    return if (valItem.getOrNull(i) == null && otherItem.getOrNull(i) == null) 0
    else if (valItem.getOrNull(i) == null) 1
    else -1
  }
  private fun List<Int>.fromSegments(divisionList: List<Int>): Int {
    require(divisionList.size == 4 && divisionList.all { it > 0 } && divisionList.sum() == Int.SIZE_BITS) {//一级路由目前固定32位
      "invalid path division: $divisionList"
    }
    require(size <= divisionList.size)
    //分段验证输入
    forEachIndexed { index, element ->
      require(element > 0 && element < (2 shl divisionList[index]))
    }
    var segmentBits = 0
    var currentOffset = 0
    // Walks the widths from the low end so that each item is shifted past all the fields after it.
    // Missing items are filled with 0, which splitBits reads as the end of the path.
    divisionList.asReversed().forEachIndexed { index, it ->
      val value = getOrNull(divisionList.size - index - 1) ?: 0
      segmentBits += value shl currentOffset
      currentOffset += it
    }
    return segmentBits
  }
  private fun Int.splitBits(division:List<Int>) :ArrayList<Int>{
    val res = arrayListOf<Int>()
    var currentOffset = 0
    for (i in division){
      // Shifting left drops the fields already read, and the unsigned shift right keeps the top i
      // bits as this field.
      val bit =  (this shl currentOffset).ushr(Int.SIZE_BITS - i)
      if (bit == 0) break//0 表示路径结束
      res.add(bit)
      currentOffset += i
    }
    return res
  }
}
