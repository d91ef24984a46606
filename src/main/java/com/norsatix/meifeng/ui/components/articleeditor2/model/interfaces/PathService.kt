/*
 * Works out where a node path ends up after one editor operation, or null when that node is
 * removed. transform copies the path, checks how the operation's path relates to it (same node,
 * earlier sibling or ancestor) and shifts the index at that depth; merge, split and move also
 * rewrite deeper indexes. operationCanTransformPath lists the operation types that can change a
 * path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * Transforms paths according to the operations applied to the editor.
 */
object PathService {

    /**
     * Check if an operation can transform a path
     *
     */
    fun operationCanTransformPath(operation: Operation): Boolean {
        return when (operation.type) {
            "merge_node" -> true
            "split_node" -> true
            "remove_node" -> true
            "insert_node" -> true
            "move_node" -> true
            else -> false
        }
    }

    fun transform(path: Path?, operation: Operation, affinity: TextDirection = Forward): Path? {
        if (path == null) {
            return null
        }
        // Copying gives a fresh int array that can be changed in place, so the caller's path is
        // never modified.
        val path1 = Path(path.path)
        val ints = path1._path

        // A root path is never transformed.
        if (path.isEmpty()) {
            return path1
        }
        if (operation is InsertNodeOperation) {
            val path2 = operation.path
            if (path2 == path1 || path2.endsBefore(path1) || path2.isAncestor(path1)) {
                // Example: inserting at [1,2] turns [1,2] into [1,3] and [1,2,0] into [1,3,0],
                // because the new node takes that slot.
                ints[path2.size - 1]++
            }
        } else if (operation is RemoveNodeOperation) {
            val path2 = operation.path
            if (path2 == path1 || path2.isAncestor(path1)) {
                // The node, or one of its ancestors, is gone, so nothing is left to point at.
                return null
            } else if (path2.endsBefore(path1)) {
                ints[path2.size - 1]--
            }
        } else if (operation is MergeNodeOperation) {
            val path2 = operation.path
            val position = operation.position
            if (path2 == path1 || path2.endsBefore(path1)) {
                ints[path2.size - 1]--
            } else if (path2.isAncestor(path1)) {
                // The node joins its previous sibling after that sibling's existing children.
                // Example: a merge at [2] with position 3 maps [2,1] to [1,4].
                ints[path2.size - 1]--
                ints[path2.size] += position
            }
        } else if (operation is SplitNodeOperation) {
            val path2 = operation.path
            val position = operation.position

            if (path2 == path1) {
                if (affinity == Forward) {
                    ints[path1.size - 1] += 1
                } else if (affinity == Backward) {
                    // Nothing, because it technically happens before?
                } else {
                    return null
                }
            } else if (path2.endsBefore(path1)) {
                ints[path2.size - 1]++
            } else if (path2.isAncestor(path1)) {
                // Only children at or past the position move into the new next sibling and are
                // numbered from zero there. Example: a split at [0] with position 2 maps [0,3] to
                // [1,1].
                if (path[path2.size] >= position) {
                    ints[path2.size - 1]++
                    ints[path2.size] -= position
                }
            }
        } else if (operation is MoveNodeOperation) {
            val path2 = operation.path
            val newPath = operation.newPath

            if (path2 == newPath) {
                return Path(ints.asList())
            }

            if (path2.isAncestor(path1) || path2 == path1) {
                val path3 = Path(newPath.path)
                val is1 = path3._path

                // Taking out the source first pulls the target back one slot when the source is an
                // earlier sibling at that depth. Example: moving [0] to [2,1] maps [0,5] to
                // [1,1,5].
                if (path2.size < newPath.size && path2.endsBefore(newPath)) {
                    is1[path2.size - 1]--
                }

                return Path(path3.path + path1.path.subList(path2.size, path1.size))
            } else if (path2.isSibling(newPath) && (newPath.isAncestor(path1) || newPath == path1)) {
                if (path2.endsBefore(path1)) {
                    ints[path2.size - 1]--
                } else {
                    ints[path2.size - 1]++
                }
            } else if (newPath.endsBefore(path1) || newPath == path1 || newPath.isAncestor(path1)) {
                if (path2.endsBefore(path1)) {
                    ints[path2.size - 1]--
                }

                ints[newPath.size - 1]++
            } else if (path2.endsBefore(path1)) {
                if (newPath == path1) {
                    ints[newPath.size - 1]++
                }

                ints[path2.size - 1]--
            }
        }

        return Path(ints.asList())
    }
}
