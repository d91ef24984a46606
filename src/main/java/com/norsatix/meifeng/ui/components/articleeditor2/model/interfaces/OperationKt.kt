/*
 * Builds the inverse of each editor operation. Node and text inserts and removes swap with each
 * other, and merge and split swap with the path shifted to the previous or next sibling. Set
 * operations exchange old and new properties, and moves are reversed. The same rules appear twice,
 * in the OperationService object and in the top-level Operation.inverse extension, so a change to
 * one must be copied to the other.
 */
@file:JvmName("OperationKt")

package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

val OperationService: OperationInterface = object : OperationInterface {
    // Merge and split invert each other with a one-step path shift: a merge at [0, 3] becomes a
    // split at [0, 2], which inverts back to a merge at [0, 3]; position and properties carry over
    // unchanged.
    override fun inverse(op: Operation): Operation {
        // Exhaustive when over the sealed Operation with no else branch, so a new operation type
        // fails to compile until it gets an inverse here and in the extension below.
        return when (op) {
            is InsertNodeOperation -> RemoveNodeOperation(path = op.path, node = op.node)
            is InsertTextOperation -> RemoveTextOperation(
                path = op.path,
                offset = op.offset,
                text = op.text
            )

            is MergeNodeOperation -> SplitNodeOperation(
                path = op.path.previous(),
                position = op.position,
                properties = op.properties
            )

            is MoveNodeOperation -> {
                // Positional destructuring: the first component is the source path, the second the
                // destination.
                val (path, newPath) = op
                // A move onto its own path changes nothing, so the same instance is its own
                // inverse.
                if (path == newPath)
                    op
                else if (newPath.isSibling(path))
                    // For sibling paths, exchanging source and destination reverses the move.
                    MoveNodeOperation(path = newPath, newPath = path)
                else {
                    // Otherwise both paths of the reverse move come from PathService.transform
                    // applied with this same move: the source from the old path, the destination
                    // from the path after it; !! throws NullPointerException if transform returns
                    // null.
                    val adjustedPath = PathService.transform(path = path, operation = op)!!
                    val adjustedNewPath =
                        PathService.transform(path = path.next(), operation = op)!!
                    MoveNodeOperation(adjustedPath, adjustedNewPath)
                }
            }

            is RemoveNodeOperation -> InsertNodeOperation(path = op.path, node = op.node)
            is RemoveTextOperation -> InsertTextOperation(
                path = op.path,
                offset = op.offset,
                text = op.text
            )

            is SetNodeOperation -> {
                // Components are path, old properties and new properties; the underscore skips the
                // path, which is reused unchanged. Reordering SetNodeOperation's constructor would
                // silently change this swap.
                val (_, prevProperties, newProperties) = op
                SetNodeOperation(
                    path = op.path,
                    properties = newProperties,
                    newProperties = prevProperties
                )
            }

            is SetSelectionOperation -> {
                // Components are the old and new selection properties, and either may be null.
                val (properties, newProperties) = op
                // All three branches give the plain swap of the two values, e.g. (null, s) becomes
                // (s, null); the null cases only write the null out literally.
                when {
                    properties == null -> SetSelectionOperation(
                        properties = newProperties,
                        newProperties = null
                    )

                    newProperties == null -> SetSelectionOperation(
                        properties = null,
                        newProperties = properties
                    )

                    else -> SetSelectionOperation(
                        properties = newProperties,
                        newProperties = properties
                    )
                }
            }

            is SplitNodeOperation -> MergeNodeOperation(
                path = op.path.next(),
                position = op.position,
                properties = op.properties
            )
        }
    }

    override fun isOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isOperationList(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isNodeOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isSelectionOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isTextOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }
}

fun Operation.isOperation(value: Any): Boolean {
    TODO("Not yet implemented")
}

fun Operation.isOperationList(value: Any): Boolean {
    TODO("Not yet implemented")
}

fun Operation.isNodeOperation(value: Any): Boolean {
    TODO("Not yet implemented")
}

fun Operation.isSelectionOperation(value: Any): Boolean {
    TODO("Not yet implemented")
}

fun Operation.isTextOperation(value: Any): Boolean {
    TODO("Not yet implemented")
}

/**
 * The receiver is never read; the result depends only on op and matches OperationService.inverse
 * branch by branch.
 */
fun Operation.inverse(op: Operation): Operation {
    return when (op) {
        is InsertNodeOperation -> RemoveNodeOperation(path = op.path, node = op.node)
        is InsertTextOperation -> RemoveTextOperation(
            path = op.path,
            offset = op.offset,
            text = op.text
        )

        is MergeNodeOperation -> SplitNodeOperation(
            path = op.path.previous(),
            position = op.position,
            properties = op.properties
        )

        is MoveNodeOperation -> {
            val (path, newPath) = op
            if (path == newPath)
                op
            else if (newPath.isSibling(path))
                MoveNodeOperation(path = newPath, newPath = path)
            else {
                val adjustedPath = PathService.transform(path = path, operation = op)!!
                val adjustedNewPath = PathService.transform(path = path.next(), operation = op)!!
                MoveNodeOperation(adjustedPath, adjustedNewPath)
            }
        }

        is RemoveNodeOperation -> InsertNodeOperation(path = op.path, node = op.node)
        is RemoveTextOperation -> InsertTextOperation(
            path = op.path,
            offset = op.offset,
            text = op.text
        )

        is SetNodeOperation -> {
            // Same positional swap as above: old and new properties trade places on the same path.
            val (_, prevProperties, newProperties) = op
            SetNodeOperation(
                path = op.path,
                properties = newProperties,
                newProperties = prevProperties
            )
        }

        is SetSelectionOperation -> {
            val (properties, newProperties) = op
            when {
                properties == null -> SetSelectionOperation(
                    properties = newProperties,
                    newProperties = null
                )

                newProperties == null -> SetSelectionOperation(
                    properties = null,
                    newProperties = properties
                )

                else -> SetSelectionOperation(
                    properties = newProperties,
                    newProperties = properties
                )
            }
        }

        is SplitNodeOperation -> MergeNodeOperation(
            path = op.path.next(),
            position = op.position,
            properties = op.properties
        )
    }
}
