/*
 * Rewrites a path so that it still points at the same node after a tree-changing operation.
 * transform copies the index array, then adjusts the entries at the operation path's depth
 * according to the operation kind. It returns null when the node is removed, or when a split hits
 * it with a null affinity. OperationService's inverse uses it to locate moved nodes.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object PathService {

    /**
     * 判断操作是否可以转换路径。
     */
    fun operationCanTransformPath(operation: Operation): Boolean {
        // The check matches on the type string rather than the class, and any other type leaves
        // paths alone.
        return when (operation.type) {
            "insert_node", "remove_node", "merge_node", "split_node", "move_node" -> true
            else -> false
        }
    }

    /**
     * Transform a path by an operation.
     */
    fun transform(path: Path?, operation: Operation, affinity: TextDirection? = Forward): Path? {
        if (path == null) {
            return null
        }
        // The copy keeps the caller's path unchanged, because path3 is the copy's backing array
        // and is edited in place.
        val path2 = Path(path.path)
        val path3 = path2._path
        // The root path is unaffected by any operation.
        if (path.isEmpty()) {
            return path2
        }
        var position: Int
        if (operation is InsertNodeOperation) {
            val opPath = operation.path
            // An insert at or before the path, or above it, pushes the index at that depth up by
            // one: inserting at [1] turns [1,2] into [2,2] and [3] into [4].
            if (opPath == path2 || opPath.endsBefore(path2) || opPath.isAncestor(path2)) {
                path3[opPath.size - 1] = path3[opPath.size - 1] + 1
            }
        } else if (operation is RemoveNodeOperation) {
            val opPath = operation.path
            // Removing [0] turns [1,2] into [0,2]. Removing the node itself or an ancestor gives null.
            if (opPath == path2 || opPath.isAncestor(path2)) {
                return null
            } else if (opPath.endsBefore(path2)) {
                path3[opPath.size - 1] = path3[opPath.size - 1] - 1
            }
        } else if (operation is MergeNodeOperation) {
            val opPath = operation.path
            position = operation.position
            // Merging [2] at position 3 turns [2] into [1] and [2,1] into [1,4]. The merged
            // children follow the earlier content, so their indices are offset by position.
            if (opPath == path2 || opPath.endsBefore(path2)) {
                path3[opPath.size - 1] = path3[opPath.size - 1] - 1
            } else if (opPath.isAncestor(path2)) {
                path3[opPath.size - 1] = path3[opPath.size - 1] - 1
                path3[opPath.size] = position + path3[opPath.size]
            }
        } else if (operation is SplitNodeOperation) {
            val opPath = operation.path
            position = operation.position
            // When the split node itself is the target, Forward follows it into the new second
            // half, Backward keeps it in place, and a null affinity gives null.
            if (opPath == path2) {
                if (affinity == Forward) {
                    path3[path2.size - 1] = path3[path2.size - 1] + 1
                } else if (affinity == Backward) {
                    // No change...
                } else {
                    return null
                }
            } else if (opPath.endsBefore(path2)) {
                path3[opPath.size - 1] = path3[opPath.size - 1] + 1
            } else if (opPath.isAncestor(path2) && path[opPath.size] >= position) {
                // Splitting [1] at 2 moves [1,3] to [2,1], while [1,1] stays where it is.
                path3[opPath.size - 1] = path3[opPath.size - 1] + 1
                path3[opPath.size] = path3[opPath.size] - position
            }
        } else if (operation is MoveNodeOperation) {
            val opPath = operation.path
            val operationNewPath = operation.newPath
            // A move onto the same path gives an unchanged copy.
            if (opPath == operationNewPath) {
                return Path(path3.asList())
            }
            if (opPath.isAncestor(path2) || opPath == path2) {
                val path6 = Path(operationNewPath.path)
                val path7 = path6._path

                // When the destination is deeper and lies after the source's slot, taking the
                // source out first lowers that index. So moving [0] to [1,2] turns [0,5] into
                // [0,2,5].
                if ((opPath.size < operationNewPath.size) && opPath.endsBefore(operationNewPath)) {
                    val i = opPath.size - 1
                    path7[i] = path7[i] - 1
                }
                // The moved node's new location followed by the path's part below the moved node
                val path8 = Path(path6.path.plus(path2.path.subList(opPath.size, path2.size)))

                return path8
            } else if (opPath.isSibling(operationNewPath)
                && (operationNewPath.isAncestor(path2) || operationNewPath == path2)
            ) {
                if (opPath.endsBefore(path2)) {
                    val i2 = opPath.size - 1
                    path3[i2] = path3[i2] - 1
                } else {
                    val i3 = opPath.size - 1
                    path3[i3] = path3[i3] + 1
                }

            } else if (operationNewPath.endsBefore(path2)
                || operationNewPath == path2
                || operationNewPath.isAncestor(path2)
            ) {
                // Taking the node out of an earlier slot and dropping it at or before the path are
                // counted separately.
                if (opPath.endsBefore(path2)) {
                    val i4 = opPath.size - 1
                    path3[i4] = path3[i4] - 1
                }

                val i5 = operationNewPath.size - 1
                path3[i5] = path3[i5] + 1
            } else if (opPath.endsBefore(path2)) {
                if (operationNewPath == path2) {
                    val i6 = operationNewPath.size - 1
                    path3[i6] = path3[i6] + 1
                }
                // Only the source lay before the path, so its removal shifts the path back by one.
                val i7 = opPath.size - 1
                path3[i7] = path3[i7] - 1
            }
        }

        return Path(path3.asList())
    }


}
