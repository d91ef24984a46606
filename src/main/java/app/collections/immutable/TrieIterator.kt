package app.collections.immutable

import app.collections.immutable.IteratorBase
import app.util.indexAt
import java.util.NoSuchElementException

/**
 * Walks a trie of 32-way nodes; index bits are read five at a time, one group per level.
 */
class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int
) : IteratorBase(index, size) {

    var depth: Int = depth

    // The root is stored at path[0]; path[depth-1] points to the array with values.
    var path: Array<Any?> = arrayOfNulls(depth)

    /**
     * An iterator created at size has no element under index, so the path is filled for size-1 and
     * the flag remembers that.
     */
    var atEnd = index == size

    init {
        path[0] = root
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    /** Returns value that current iterator points to, assuming that it does. */
    fun currentValue(): Any? {
        // The low five bits select the slot in the leaf, e.g. index 37 gives slot 5.
        val relativeIndex = this.index and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[depth - 1] as Array<Any?>)[relativeIndex]
    }

    /** Fills the [path] from level [from] down to the leaf that holds [index]. */
    fun fillPath(index: Int, from: Int) {
        var bitShift = (depth - from) * 5
        for (level in from until depth) {
            @Suppress("UNCHECKED_CAST")
            path[level] = (path[level - 1] as Array<Any?>)[indexAt(index, bitShift)]
            bitShift -= 5
        }
    }

    /**
     * Updates the [path] after the index has moved; [newIndex] is the segment value
     * (0 forwards, 31 backwards) that marks a crossed boundary.
     */
    fun shiftPath(newIndex: Int) {
        var shiftedBitShift = 0

        // Count the lowest levels whose five-bit segment of index equals newIndex.
        while (indexAt(index, shiftedBitShift) == newIndex) {
            shiftedBitShift += 5
        }

        // A boundary was crossed: refill the path below the deepest unchanged level.
        if (shiftedBitShift > 0) {
            val fromIndex = depth - 1 - (shiftedBitShift / 5)
            fillPath(index, fromIndex + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentValue()
        index += 1
        // At size no element follows, so the path is left on the last leaf for a later previous().
        if (index == size) {
            atEnd = true
        } else {
            shiftPath(0)
        }
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index -= 1

        if (atEnd) {
            atEnd = false
            // Iterator is at the end that already points to size-1, no need to update the path.
            return currentValue()
        }

        shiftPath(31)

        return currentValue()
    }
}
