package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Child indexes from the root down to a node; the empty path is the root. Path(0, 2) is the third
 * child of the first top-level node.
 */
class Path : List<Int>, Location {

    companion object {
        /**
         * The root path, with no indexes.
         */
        val EmptyPath = Path(listOf())
    }

    /**
     * Internal so PathService can change indexes in place on a copy it has just made.
     */
    internal val _path: IntArray

    val path: List<Int>
        get() = _path.asList()

    constructor(p: List<Int>) {
        // Copies the list, so later changes to the source do not reach this path.
        _path = p.toIntArray()
    }

    constructor(vararg indexes: Int) : this(indexes.asList())

    /**
     * 返回提供路径末尾的 index 的新路径。
     */
    internal fun concat(i: Int): Path {
        return Path(path + i)
    }

    /**
     * 返回路径的所有祖先
     *
     * @param reverse  if `reverse` is `true`, 则返回的祖先路径数组将按相反的顺序（从叶到根）。
     *
     *
     * Note: this doesn't include the path itself (use `levels` instead).
     */
    fun ancestors(reverse: Boolean = false): List<Path> {
        // levels runs from the root to this path, and one end is dropped to leave out the path
        // itself. For [0,1] the result is [], [0]; reversed it is [0], [].
        val list = levels(reverse)
        val i: Int
        val i2: Int
        if (reverse) {
            i = list.size
            i2 = 1
        } else {
            i = list.size - 1
            i2 = 0
        }
        return list.subList(i2, i)
    }

    /**
     * 返回两条路径的共同祖先。
     */
    fun common(another: Path): Path {
        // Longest shared prefix, e.g. [0,1,2] and [0,1,5] give [0,1]. If the first indexes differ,
        // the result is the root.
        val arrayList = ArrayList<Int>()
        for (i in 0 until minOf(size, another.size)) {
            val intValue = get(i)
            if (intValue != another[i]) {
                break
            }
            arrayList.add(intValue)
        }
        return Path(arrayList)
    }

    /**
     * 比较两条路径，返回值：
     *
     * -1: 如果此路径严格地在 `another` 之前。
     *  0: 如果路径相同 or if neither is before the other.
     *  1: 如果此路径严格地在 `another` 之后。
     */
    fun compare(another: Path): Int {
        // Only the shared prefix is compared, so an ancestor and its descendant give 0. [0] vs
        // [0,3] gives 0; [0,2] vs [1] gives -1.
        for (i in 0 until minOf(size, another.size)) {
            if (path[i] < another[i]) {
                return -1
            }
            if (get(i) > another[i]) {
                return 1
            }
        }
        return 0
    }

    /**
     * 检查一个路径是否在另一个路径后面，无需比较祖先。
     * Check if a path ends after another one, without comparing ancestry.
     */
    fun endsAfter(another: Path): Boolean {
        // Same parent and a larger last index. another must be at least as long as this path.
        val i = size - 1
        val list: List<Int> = path.subList(0, i)
        val list2: List<Int> = another.path.subList(0, i)
        val intValue = path[i]
        val intValue2 = another[i]
        return list == list2 && intValue > intValue2
    }

    /**
     * Check if a path ends at another one, without comparing ancestry.
     */
    fun endsAt(another: Path): Boolean {
        val size = this.size
        return subList(0, size) == another.subList(0, size)
    }

    /**
     * Check if a path ends before another one, without comparing ancestry.
     */
    fun endsBefore(another: Path): Boolean {
        // A longer path cannot end before a shorter one. [0,1] ends before [0,3,4] because the
        // parent prefixes match and 1 < 3.
        val size = this.size
        if (size > another.size) {
            return false
        }
        val i = size - 1
        val list: List<Int> = path.subList(0, i)
        val list2: List<Int> = another.path.subList(0, i)
        val intValue = path[i]
        val intValue2 = another[i]
        return list == list2 && intValue < intValue2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Path) {
            return false
        }
        // Compared index by index, and only against another Path.
        return path == other.path
    }

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = _path.joinToString(",")


    /**
     * 判断路径是否有相邻的前一个。
     */
    val hasPrevious: Boolean
        get() = path.isNotEmpty() && path.last() > 0

    /**
     * 检查路径是否在另一个路径的后面。
     */
    fun isAfter(another: Path): Boolean {
        return compare(another) == 1
    }

    /**
     * Check is a path is an ancestor of another.
     * 检查路径是否是另一个路径的祖先
     */
    fun isAncestor(another: Path): Boolean {
        // Strictly shorter with a matching prefix, so a path is never its own ancestor.
        return size < another.size && compare(another) == 0
    }

    /**
     * Check is a path occurs before another.
     */
    fun isBefore(another: Path): Boolean {
        return compare(another) == -1
    }

    /**
     * Check if a path is a child of another.
     */
    fun isChild(another: Path): Boolean {
        // Exactly one index longer with the same prefix, e.g. [0,1,4] is a child of [0,1].
        return size == another.size + 1 && compare(another) == 0
    }

    /**
     * Check is a path is equal to, or an ancestor of, another. This is the same as the `isAncestor` method,
     * but it returns `true` if the paths are equal.
     */
    fun isCommon(another: Path): Boolean {
        return size <= another.size && compare(another) == 0
    }

    /**
     * Check is a path is a descendant of another.
     */
    fun isDescendant(another: Path): Boolean {
        return size > another.size && compare(another) == 0
    }

    /**
     * Check if a path is the parent of another.
     */
    fun isParent(another: Path): Boolean {
        return size + 1 == another.size && compare(another) == 0
    }

    /**
     * Check if a path is a sibling of another.
     */
    fun isSibling(another: Path): Boolean {
        // The root has no siblings, and a path is not its own sibling. Siblings share a parent and
        // differ in the last index.
        if (size != another.size || size == 0) {
            return false
        }
        val list: List<Int> = path.subList(0, size - 1)
        val list2: List<Int> = another.path.subList(0, size - 1)
        val intValue = path[size - 1]
        val intValue2: Int = another[size - 1]
        return intValue != intValue2 && list == list2
    }

    /**
     * Get an array of paths for all of the ancestors of a path, including the path itself.
     */
    fun levels(reverse: Boolean = false): List<Path> {
        val arrayList = ArrayList<Path>()
        val size = this.size
        // Builds size + 1 paths, from the root down to this path itself.
        if (0 <= size) {
            var i = 0
            while (true) {
                arrayList.add(Path(subList(0, i)))
                if (i == size) {
                    break
                }
                i++
            }
        }
        if (reverse) {
            arrayList.reverse()
        }

        return arrayList
    }

    /**
     * Get a new path pointing to the next node after this path.
     */
    fun next(): Path {
        // Only the last index changes, so [1,2] becomes [1,3]. Nothing checks that the next node
        // exists.
        if (size == 0) {
            throw Error(
                "Cannot get the next path of a root path [" +
                        path +
                        "], because it has no next index."
            )
        }

        val list = mutableListOf<Int>()
        list.addAll(path)
        list.set(size - 1, last() + 1)
        return Path(list)
    }

    /**
     * Get the parent of a path.
     */
    fun parent(): Path {
        if (size == 0) {
            throw Error(
                "Cannot get the parent path of the root path [" + path + "].",
            )
        }
        return Path(subList(0, size - 1))
    }

    /**
     * Get the path of a previous node. A new path pointing to the previous node before this path.
     */
    fun previous(): Path {
        if (size == 0) {
            throw Error(
                "Cannot get the previous path of a root path [" +
                        path +
                        "], because it has no previous index.",
            )
        }
        val intValue = last()
        // A first child has no previous sibling: [1,0] throws, while [1,2] gives [1,1].
        if (intValue <= 0) {
            throw Error(
                "Cannot get the previous path of a first child path [" +
                        path +
                        "] because it would result in a negative index.",
            )
        }
        return Path(path.dropLast(1) + (intValue - 1))
    }

    /**
     * Get a path relative to an ancestor.
     */
    fun relative(ancestor: Path): Path {
        // Drops the ancestor's indexes: [0,1,2] relative to [0] is [1,2]. Relative to itself, a
        // path gives the root.
        if (ancestor.isAncestor(this) || this == ancestor) {
            return Path(subList(ancestor.size, size))
        } else {
            throw Error(
                "Cannot get the relative path of [" +
                        path +
                        "] inside ancestor [" +
                        ancestor +
                        "], because it is not above or equal to the path.",
            )
        }
    }

    override val size: Int
        get() = _path.size

    /**
     * The List members read the backing array, so a Path works anywhere a List<Int> is expected.
     */
    override fun contains(element: Int): Boolean {
        return _path.contains(element)
    }

    override fun containsAll(elements: Collection<Int>): Boolean {
        return path.containsAll(elements)
    }

    override fun get(index: Int): Int {
        return _path.get(index)
    }

    override fun indexOf(element: Int): Int {
        return _path.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return _path.isEmpty()
    }

    override fun iterator(): Iterator<Int> {
        return _path.iterator()
    }

    override fun lastIndexOf(element: Int): Int {
        return _path.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<Int> {
        return path.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<Int> {
        return path.listIterator(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Int> {
        return path.subList(fromIndex, toIndex)
    }
}
