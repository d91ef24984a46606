package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

import kotlin.math.min

/**
 * Copied from p on construction, so later changes to the source list do not reach this path; code
 * in this module may still write to _path in place.
 */
class Path(p: List<Int>) : List<Int>, Location {
    constructor(vararg indexes: Int) : this(indexes.asList())

    internal val _path = p.toIntArray()
    val path: List<Int>
        get() = _path.asList()

    /**
     * Returns a new path one level deeper; this path is unchanged.
     */
    internal fun concat(i: Int) = Path(path + i)

    /**
     * Get the ancestor paths of this path.
     */
    fun ancestors(reverse: Boolean = false): List<Path> {
        // levels runs from the root down to this path, so dropping its last entry (first when
        // reversed) leaves the strict ancestors. For [0,1]: [], [0]; reversed: [0], [].
        val list = this.levels(reverse)
        val start = if (reverse) 1 else 0
        val end = if (reverse) list.size else list.size - 1
        return list.subList(start, end)
    }

    fun common(another: Path): Path {
        // Longest shared prefix: [0,1,2] and [0,1,5] give [0,1]. A differing first index gives the
        // root path.
        val ret = ArrayList<Int>()
        for (i in 0 until min(this.size, another.size)) {
            val k = this[i]
            if (k != another[i]) break
            ret.add(k)
        }
        return Path(ret)
    }

    fun compare(another: Path): Int {
        // Only indexes up to the shorter length are compared, so an ancestor and its descendant
        // compare as 0; the is* checks below add a size test.
        val size = min(this.size, another.size)
        for (i in 0 until size) {
            if (this[i] < another[i]) return -1
            if (this[i] > another[i]) return 1
        }
        return 0
    }

    fun endsAfter(another: Path): Boolean {
        // Requires a non-empty path and another at least as long; otherwise subList or get throws.
        val i = this.size - 1
        val as1 = this.subList(0, i)
        val as2 = another.subList(0, i)
        val u = this[i]
        val v = another[i]
        return as1 == as2 && u > v
    }

    fun endsAt(another: Path): Boolean {
        // True when this path is a prefix of, or equal to, another; another must be at least as
        // long or subList throws.
        val size = this.size
        return this.subList(0, size) == another.subList(0, size)
    }

    fun endsBefore(another: Path): Boolean {
        val l1 = another.size
        // A longer path never ends before a shorter one. Otherwise both must share this path's
        // parent and have a larger index at that level: [1,2] ends before [1,3,0]. This path must
        // not be empty.
        if (this.size > l1) return false
        val i = this.size - 1
        val as1 = this.subList(0, i)
        val as2 = another.subList(0, i)
        val u = this[i]
        val v = another[i]
        return as1 == as2 && u < v
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another Path can be equal, matched on its full index sequence; hashCode uses the
        // same list.
        if (other !is Path) return false

        if (this.path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        return this.path.hashCode()
    }

    override fun toString(): String {
        return _path.joinToString(",")
    }

    /**
     * Does this path have a previous index?
     */
    val hasPrevious: Boolean
        get() = this.path.isNotEmpty() && this.path.last() > 0

    /**
     * Is this path after another path?
     */
    fun isAfter(another: Path): Boolean {
        return this.compare(another) == 1
    }

    /**
     * Is this path an ancestor of another path?
     */
    fun isAncestor(another: Path): Boolean {
        return this.size < another.size && this.compare(another) == 0
    }

    /**
     * Is this path before another path?
     */
    fun isBefore(another: Path): Boolean {
        return this.compare(another) == -1
    }

    /**
     * Is this path a child of another path?
     */
    fun isChild(another: Path): Boolean {
        return this.size == another.size + 1 && this.compare(another) == 0
    }

    /**
     * Is this path equal to or an ancestor of another path?
     */
    fun isCommon(another: Path): Boolean {
        return this.size <= another.size && this.compare(another) == 0
    }

    /**
     * Is this path a descendant of another path?
     */
    fun isDescendant(another: Path): Boolean {
        return this.size > another.size && this.compare(another) == 0
    }

    /**
     * Is this path the parent of another path?
     */
    fun isParent(another: Path): Boolean {
        return this.size + 1 == another.size && this.compare(another) == 0
    }

    /**
     * Is this path a sibling of another path?
     */
    fun isSibling(another: Path): Boolean {
        // The root path has no siblings.
        if (this.size != another.size || this.size == 0) return false

        val as1 = this.subList(0, this.size - 1)
        val as2 = another.subList(0, this.size - 1)
        val u = this.last()
        val v = another.last()
        return u != v && as1 == as2
    }

    /**
     * Get a list of paths at every level from the root down to and including this path.
     */
    fun levels(reverse: Boolean = false): List<Path> {
        val list = ArrayList<Path>()
        // Produces size + 1 paths, root first: [0,1] gives [], [0], [0,1].
        val last = this.size
        if (last >= 0) {
            for (i in 0..last) {
                val n = this.subList(0, i)
                list.add(Path(n))
            }
        }
        return if (reverse) {
            list.reverse()
            list
        } else {
            list
        }
    }

    /**
     * Get the path of the next child.
     */
    fun next(): Path {
        if (this.size == 0)
            throw Error("Cannot get the next path of a root path [${this.path}], because it has no next index.")
        val list = ArrayList<Int>()
        list.addAll(this.path)
        list[this.size - 1] = this.last() + 1
        return Path(list)
    }

    /**
     * Get a path referring to the parent of this path.
     */
    fun parent(): Path {
        if (this.size == 0)
            throw Error("Cannot get the parent path of the root path [${this.path}].")
        return Path(this.subList(0, this.size - 1))
    }

    /**
     * Get the path of the previous child.
     */
    fun previous(): Path {
        if (this.size == 0)
            throw Error("Cannot get the previous path of a root path [${this.path}], because it has no previous index.")
        val n = this.last()
        if (n <= 0)
            throw Error("Cannot get the previous path of a first child path [${this.path}] because it would result in a negative index.")

        return Path(this.path.dropLast(1) + (n - 1))
    }

    /**
     * Get a path referring to the equivalent to this path, but relative to an ancestor path.
     */
    fun relative(ancestor: Path): Path {
        // The path itself is accepted and yields the root path; [0,1,2] relative to [0] gives
        // [1,2].
        if (!ancestor.isAncestor(this) && this != ancestor) {
            throw Error("Cannot get the relative path of [${this.path}] inside ancestor [${ancestor}], because it is not above or equal to the path.")
        }

        return Path(this.subList(ancestor.size, this.size))
    }

    override val size: Int
        get() = path.size

    override fun contains(element: Int): Boolean = path.contains(element)

    override fun containsAll(elements: Collection<Int>): Boolean = path.containsAll(elements)

    override fun get(index: Int): Int = path.get(index)

    override fun indexOf(element: Int): Int = path.indexOf(element)

    override fun isEmpty(): Boolean = path.isEmpty()

    override fun iterator(): Iterator<Int> = path.iterator()

    override fun lastIndexOf(element: Int): Int = path.lastIndexOf(element)

    override fun listIterator(): ListIterator<Int> = path.listIterator()

    override fun listIterator(index: Int): ListIterator<Int> = path.listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): List<Int> = path.subList(fromIndex, toIndex)

    companion object {
        // One shared root instance, also used by Point's zero point.
        private val EmptyPath = Path(emptyList())
        fun getEmptyPath() = EmptyPath
    }
}
