/*
 * Helpers over slot-table data: a binary search over group anchors, bit-level reads and writes of
 * packed five-int group records, and error throwing.
 */
package app.slots

import app.runtime.RuntimeErrors
import java.util.ConcurrentModificationException

object SlotTableUtils {

    /**
     * Returns the matching anchor position or the insertion point; a search result of -3 becomes
     * 2.
     */
    fun locateGroupIndex(list: ArrayList<GroupAnchor>, key: Int, size: Int): Int {
        val e = binarySearchAnchors(list, key, size)
        if (e >= 0) {
            return e
        }
        return -(e + 1)
    }

    // 偏移 4 处的值加上偏移 1 处高 4 位中置位的个数
    fun groupNodeCount(data: IntArray, group: Int): Int {
        // The record of group 2 starts at 10, so this reads data[14] and data[11].
        val i = group * 5
        return data[i + 4] + (data[i + 1] shr 28).countOneBits()
    }

    // 保留偏移 1 处的高 6 位，其余位写入 size
    fun setNodeSize(group: Int, size: Int, data: IntArray) {
        // size is OR-ed in unmasked, so it must fit in the low 26 bits, or it corrupts the kept
        // high bits.
        val i = group * 5 + 1
        data[i] = (data[i] and 0xFC000000.toInt()) or size
    }

    /**
     * A null holder goes to RuntimeErrors.fail, which cannot return here, so the result is
     * non-null.
     */
    fun requireComposition(holder: Composition?): Composition {
        val composition = holder as? Composition
        if (composition == null) {
            RuntimeErrors.fail("Inconsistent composition")
        }
        return composition
    }

    /**
     * A negative location is counted from the end as location + size; -3 with size 10 compares as
     * 7. The list must be sorted by that adjusted value. The result is the match index, or
     * -(insertion point + 1).
     */
    fun binarySearchAnchors(list: ArrayList<GroupAnchor>, key: Int, size: Int): Int {
        var low = 0
        var high = list.size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val index = list[mid].location
            val current = if (index < 0) index + size else index
            val cmp = current.compareTo(key)
            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return -(low + 1)
    }

    fun throwConcurrentModification() {
        throw ConcurrentModificationException()
    }
}
