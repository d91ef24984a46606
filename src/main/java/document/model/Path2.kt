/*
 * Treats a list of child indexes as a location in a document tree, with the empty list as the
 * root. Derived paths are built through ActionBridge from index lists or arrays rather than by
 * changing the receiver. compareTo underlies isBefore, isAfter and isAncestorOf, and it only
 * compares the shared prefix.
 */
package document.model

import paths.ActionBridge

interface Path2 : List<Int>, Ordered {

    fun parent(): Position {
        // The root has no parent, so an empty path throws; for [1, 2] the parent is [1].
        if (size <= 0) {
            throw IllegalArgumentException(
                "Cannot get the parent path of the root path [" + this + "]."
            )
        }
        return ActionBridge.fromList(subList(
            0,
            size - 1,
        ))
    }

    /**
     * 返回自己和另一个路径的公共祖先路径。
     */
    fun commonAncestor(another: Path2): Position {
        val common = ArrayList<Int>()
        // Walks the shared prefix and stops at the first differing index; [0, 2, 1] and [0, 2, 5]
        // give [0, 2], and paths with different first indexes give the root.
        for (i in 0 until minOf(size, another.size)) {
            val index = this[i]
            if (index != another[i]) {
                break
            }
            common.add(index)
        }
        return ActionBridge.fromList(common)
    }

    /**
     * 自己是否在给它的路径之前。
     */
    fun isBefore(another: Path2): Boolean =
        compareTo(another) == -1


    /**
     * Equal prefixes plus a strictly shorter length mean a proper ancestor; [0] is an ancestor of
     * [0, 3] but not of itself.
     */
    fun isAncestorOf(another: Path2): Boolean =
        size < another.size && compareTo(another) == 0

    fun isBeforeSibling(another: Path2): Boolean {
        return size <= another.size &&

            subList(
                0,
                size - 1,
            ) == another.subList(
                0,
                size - 1,
            ) && this[size - 1] <
                another[size - 1]
    }

    /**
     * 返回从根路径到自己（含自身）的所有路径，可选地反转数组。
     */
    fun ancestors(reverse: Boolean): ArrayList<Position> {

        val __result: ArrayList<Position> = ArrayList()

        // The inclusive range yields size + 1 prefixes, from the root to the path itself; [1, 2]
        // gives [], [1], [1, 2].
        for (i in 0..size) {

            __result.add(ActionBridge.fromList(subList(0, i)))
        }

        return if(reverse) {
            __result.reverse()
            __result
        } else {
            __result
        }
    }

    /**
     * 比较一个路径和另一个路径。
     *
     * 返回 -1,0,1 分别表示小于,等于,大于
     */
    fun compareTo(another: Path2): Int {

        for(i in 0 until minOf(size, another.size)) {

            if(this[i] < another[i]) {
                return -1
            }
            if(this[i] > another[i]){
                return 1
            }
        }

        // Returning 0 when one path is a prefix of the other means isBefore and isAfter are both
        // false for an ancestor and its descendant.
        return 0
    }

    /**
     * 通过附加新的 mainIndex 来创建并返回一个新的路径。
     */
    fun append(mainIndex:Int): Position {
        return ActionBridge.fromIndexes(*toIntArray(), mainIndex)
    }

    /**
     * 一个路径，该路径是与最后一个值+1对应的下一个兄弟节点。
     */
    fun next(): Position {
        if (size <= 0) {
            throw IllegalArgumentException(
                "Cannot get the next path of a root path [" + this + "], because it has no next index."
            )
        }

        val clone = toIntArray()
        // Only the last index changes; [0, 3] becomes [0, 4], with no check against how many
        // children the parent has.
        clone[size - 1] = last() + 1

        return ActionBridge.fromIndexes(*clone)
    }

    /**
     * 一个对应于最后一个值-1的前一个兄弟的路径。
     */
    fun previous(): Position {

        if (size <= 0) {
            throw IllegalArgumentException(
                "Cannot get the previous path of a root path [" + this + "], because it has no previous index."
            )
        }
        val mainIndex = last()
        if (mainIndex <= 0) {
            throw IllegalArgumentException(
                "Cannot get the previous path of a first child path [" + this +
                        "] because it would result in a negative index."

            )
        }

        val clone = toIntArray()
        clone[size - 1] = mainIndex.minus(1)

        return ActionBridge.fromIndexes(*clone)
    }

    /**
     * 确定是不是兄弟
     */
    fun isSiblingOf(another: Path2): Boolean {
            // Siblings share length and parent prefix but differ in the last index, so a path is
            // not its own sibling and the root has none.
            return size == another.size && size != 0 &&
                    subList(0, size - 1).toTypedArray().contentEquals(
                        another.subList(0, size - 1).toTypedArray()) &&
            last() != another.last()
    }

    /**
     * 自己是否在给它的路径之后。
     */
    fun isAfter(another: Path2): Boolean = compareTo(another) == 1

    companion object {
         val root: Position = ActionBridge.fromIndexes()
    }
}
