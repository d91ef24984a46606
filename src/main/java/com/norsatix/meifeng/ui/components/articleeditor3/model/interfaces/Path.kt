/*
 * Holds a position in a node tree as the list of child indexes from the root, and orders, relates
 * and steps between such positions. Most relation checks build on compare, which looks only at the
 * shared prefix, so a path compares equal to its ancestors and descendants. The is* checks then
 * tell these cases apart by size. The indexes live in an int array that PathService edits on a
 * fresh copy, and equality and hash come from those indexes alone.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class Path(
  p: List<Int>
) : List<Int>, Location {
  // Backing indexes; PathService adjusts the array of a fresh copy in place.
  internal val _path = p.toIntArray()
  /**
   * Read-only view over the array, so edits made through _path show here too; every List member
   * below delegates to it.
   */
  val path: List<Int> get() = _path.asList()

  companion object {
    // The root path, with no indexes; next, parent and previous throw on it.
    val emptyPath = Path(emptyList())
  }
  /**
   * Path(0, 2) builds the same path as Path(listOf(0, 2)).
   */
  constructor(vararg indexes: Int) : this(indexes.asList())

  override val size: Int get() = path.size
  override fun contains(element: Int): Boolean = path.contains(element)
  override fun containsAll(elements: Collection<Int>): Boolean = path.containsAll(elements)
  override fun get(index: Int): Int = path[index]
  override fun indexOf(element: Int): Int = path.indexOf(element)
  override fun isEmpty(): Boolean = path.isEmpty()
  override fun iterator(): Iterator<Int> = path.iterator()
  override fun lastIndexOf(element: Int): Int = path.lastIndexOf(element)
  override fun listIterator(): ListIterator<Int> = path.listIterator()
  override fun listIterator(index: Int): ListIterator<Int> = path.listIterator(index)
  override fun subList(fromIndex: Int, toIndex: Int): List<Int> = path.subList(fromIndex, toIndex)

  /**
   * Appends one child index: [0] becomes [0,2] for 2.
   */
  internal fun concat(i: Int): Path {
    return Path(path + i)
  }
  /**
   * False for the root and for a first child, which are exactly the cases where previous() throws.
   */
  val hasPrevious get() = path.isNotEmpty() && path.last() > 0
  /**
   * Takes levels and drops the path itself: [0,1] gives [], [0], or [0], [] when reversed, because
   * reversal moves the full path to the front.
   */
  fun ancestors(reverse: Boolean = false): List<Path> {
    val list = this.levels(reverse)
    return list.subList(if (reverse) 1 else 0,
      if (reverse) list.size else list.size - 1)
  }
  /**
   * Longest shared prefix: [0,1,2] and [0,1,5] give [0,1], while [1] and [2] give the root.
   */
  fun common(another: Path): Path {
    val list = mutableListOf<Int>()
    for (i in 0 until minOf(this.size, another.size)) {
      val n = this[i]
      val n2 = another[i]
      if (n != n2) {
        break
      }
      list.add(n)
    }
    return Path(list)
  }

  /**
   * Walks only up to the shorter length, so a prefix compares as 0: [0,1] against [0,1,3] gives 0,
   * and [0,2] against [0,1,3] gives 1.
   */
  fun compare(another: Path): Int {
    for (i in 0 until minOf(this.size, another.size)) {
      if (this[i] < another[i]) return -1
      if (this[i] > another[i]) return 1
    }
    return 0
  }

  /**
   * True when another shares this path's parent prefix and has a smaller index at this path's last
   * depth: [0,3] ends after [0,1,4]. another must be at least as long as this path.
   */
  fun endsAfter(another: Path): Boolean {
    val i = this.size - 1
    val as1 = this.subList(0, i)
    val as2 = another.subList(0, i)
    val n = this[i]
    val n2 = another[i]
    return as1 == as2 && n > n2
  }
  /**
   * True when another starts with all of this path, including when they are equal; another must be
   * at least as long.
   */
  fun endsAt(another: Path): Boolean {
    val i = this.size
    val as1 = this.subList(0, i)
    val as2 = another.subList(0, i)
    return as1 == as2
  }
  /**
   * Mirror of endsAfter, but it returns false for a shorter another: [0,1] ends before [0,2] and
   * before [0,2,7].
   */
  fun endsBefore(another: Path): Boolean {
    val i = this.size
    if (i > another.size) return false
    val i2 = i - 1
    val as1 = this.subList(0, i2)
    val as2 = another.subList(0, i2)
    val n = this[i2]
    val n2 = another[i2]
    return as1 == as2 && n < n2
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Path) return false
    return path == other.path
  }

  override fun hashCode(): Int {
    return path.hashCode()
  }

  override fun toString(): String {
    return _path.joinToString(",")
  }

  fun isAfter(another: Path): Boolean {
    return this.compare(another) == 1
  }

  /**
   * Strict prefix: [0] is an ancestor of [0,1,2], and the root is an ancestor of every non-empty
   * path, but no path is its own ancestor.
   */
  fun isAncestor(another: Path): Boolean {
    return this.size < another.size && this.compare(another) == 0
  }

  fun isBefore(another: Path): Boolean {
    return this.compare(another) == -1
  }
  /**
   * [0,1] is a child of [0], and [0,1,2] is not.
   */
  fun isChild(another: Path): Boolean {
    return this.size == another.size + 1 && this.compare(another) == 0
  }
  /**
   * Prefix test like isAncestor that also accepts equal paths.
   */
  fun isCommon(another: Path): Boolean {
    return this.size <= another.size && this.compare(another) == 0
  }
  fun isDescendant(another: Path): Boolean {
    return this.size > another.size && this.compare(another) == 0
  }
  fun isParent(another: Path): Boolean {
    return this.size + 1 == another.size && this.compare(another) == 0
  }

  /**
   * Same non-empty length, same parent and a different last index: [0,1] and [0,3] are siblings,
   * and a path is not its own sibling.
   */
  fun isSibling(another: Path): Boolean {
    return (this.size == another.size) && (this.size != 0) && (this.last() != another.last()) &&
      (this.subList(0, this.size - 1) == another.subList(0, this.size - 1))
  }

  /**
   * Every prefix from the root to the full path, giving size+1 entries: [0,1] gives [], [0],
   * [0,1], and reverse starts from the path itself.
   */
  fun levels(reverse: Boolean = false): List<Path> {
    val list = mutableListOf<Path>()
    for (i in 0..this.size) {
      val k = subList(0, i)
      list.add(Path(k))
    }
    if (reverse) {
      list.reverse()
    }
    return list
  }

  /**
   * Raises only the last index, so [0,1] becomes [0,2]; nothing checks that a node exists there.
   */
  fun next(): Path {
    if (this.size == 0) {
      throw Error("Cannot get the next path of a root path [$path], because it has no next index.")
    }
    val last = this.last()
    val newPath = mutableListOf<Int>()
    newPath.addAll(path)
    newPath[this.size - 1] = last + 1
    return Path(newPath)
  }

  /**
   * Drops the last index, so [0,1,2] becomes [0,1].
   */
  fun parent(): Path {
    if (this.size == 0) {
      throw Error("Cannot get the parent path of the root path [${this.path}].")
    }
    return Path(this.subList(0, this.size - 1))
  }

  /**
   * Lowers the last index; check hasPrevious first, because a first child throws as well as the
   * root.
   */
  fun previous(): Path {
    if (this.size == 0) {
      throw Error("Cannot get the previous path of a root path [${this.path}], because it has no previous index.")
    }
    val last = this.last()
    if (last <= 0) {
      throw Error("Cannot get the previous path of a first child path [${this.path}] because it would result in a negative index.")
    }
    return Path(this.path.dropLast(1) + (last - 1))
  }

  /**
   * Strips the ancestor prefix: [0,1,2] relative to [0] is [1,2], and relative to itself it is the
   * root.
   */
  fun relative(ancestor: Path): Path {
    if (!ancestor.isAncestor(this) && this != ancestor) {
      throw Error("Cannot get the relative path of [$path] inside ancestor [$ancestor], because it is not above or equal to the path.")
    }
    return Path(this.subList(ancestor.size, this.size))
  }

}
