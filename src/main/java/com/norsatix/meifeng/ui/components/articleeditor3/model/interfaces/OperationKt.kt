/*
 * Computes the inverse of each editor operation and exposes a private OperationInterface
 * implementation through the operationService property. The inverse mapping appears twice with
 * identical cases: once in the service object and once as an Operation extension function. It
 * pairs insert with remove and split with merge, and swaps the two sides of set operations. Moves
 * are inverted either by swapping paths or by transforming them through the original move. The
 * JvmName annotation names the JVM class holding these top-level declarations OperationKt.
 */
@file:JvmName("OperationKt")

package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Held privately so other code reaches it only through the operationService getter below.
 */
private val OperationService: OperationInterface = object : OperationInterface {
    override fun isNodeOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isOperationList(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isSelectionOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isTextOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    // Builds a new operation from op's data instead of changing op; because Operation is sealed,
    // the when covers every subtype without an else branch.
    override fun inverse(op: Operation): Operation {
        // Each operation maps to its counterpart with the same data. A split is undone by a merge
        // at path.next(), and a merge by a split at path.previous().
        return when (op) {
            is InsertNodeOperation -> RemoveNodeOperation(op.path, op.node)
            is InsertTextOperation -> RemoveTextOperation(op.path, op.offset, op.text)
            is MergeNodeOperation -> SplitNodeOperation(op.path.previous(), op.position, op.properties)
            is MoveNodeOperation -> {
                // Positional destructuring binds path to the first component and newPath to the
                // second.
                val (path, newPath) = op
                // Moving a node onto its own path changes nothing, so op is its own inverse and is
                // returned as is.
                if (path == newPath) op
                else if (newPath.isSibling(path)) {
                    // For siblings the reverse move just swaps the paths, e.g. [0, 1] to [0, 3]
                    // inverts to [0, 3] to [0, 1].
                    MoveNodeOperation(newPath, path)
                } else {
                    // Otherwise the node is taken from where the move left it, path mapped through
                    // the move, back to the slot after its old place, path.next() mapped through
                    // the move. The !! throws NullPointerException if transform returns null.
                    val newFrom = PathService.transform(path, op)!!
                    val newTo = PathService.transform(path.next(), op)!!
                    MoveNodeOperation(newFrom, newTo)
                }
            }

            is RemoveNodeOperation -> InsertNodeOperation(op.path, op.node)
            is RemoveTextOperation -> InsertTextOperation(op.path, op.offset, op.text)
            is SetNodeOperation -> {
                // Positional destructuring skips the first component, binds the second to
                // newProperties and the third to properties, so the call below passes them in
                // swapped order.
                val (_, newProperties, properties) = op
                SetNodeOperation(op.path, properties, newProperties)
            }

            is SetSelectionOperation -> {
                val (range, otherRange) = op
                // Every branch swaps the two ranges, e.g. (null, r) becomes (r, null) and (a, b)
                // becomes (b, a).
                if (range == null) {
                    SetSelectionOperation(otherRange, null)
                } else if (otherRange == null) {
                    SetSelectionOperation(null, range)
                } else {
                    SetSelectionOperation(otherRange, range)
                }
            }

            is SplitNodeOperation -> MergeNodeOperation(op.path.next(), op.position, op.properties)
        }
    }
}

fun Operation.isNodeOperation(value: Any): Boolean {
    TODO("Not yet implemented")
}

fun Operation.isOperation(value: Any): Boolean {
    TODO("Not yet implemented")
}

fun Operation.isOperationList(value: Any): Boolean {
    TODO("Not yet implemented")
}

fun Operation.isSelectionOperation(value: Any): Boolean {
    TODO("Not yet implemented")
}

fun Operation.isTextOperation(value: Any): Boolean {
    TODO("Not yet implemented")
}

/**
 * Applies the same mapping as the service's inverse to op; the receiver is never read.
 */
fun Operation.inverse(op: Operation): Operation {
    return when (op) {
        is InsertNodeOperation -> RemoveNodeOperation(op.path, op.node)
        is InsertTextOperation -> RemoveTextOperation(op.path, op.offset, op.text)
        is MergeNodeOperation -> SplitNodeOperation(op.path.previous(), op.position, op.properties)
        is MoveNodeOperation -> {
            val (path, newPath) = op
            if (path == newPath) op
            else if (newPath.isSibling(path)) {
                MoveNodeOperation(newPath, path)
            } else {
                val newFrom = PathService.transform(path, op)!!
                val newTo = PathService.transform(path.next(), op)!!
                MoveNodeOperation(newFrom, newTo)
            }
        }

        is RemoveNodeOperation -> InsertNodeOperation(op.path, op.node)
        is RemoveTextOperation -> InsertTextOperation(op.path, op.offset, op.text)
        is SetNodeOperation -> {
            val (_, newProperties, properties) = op
            SetNodeOperation(op.path, properties, newProperties)
        }

        is SetSelectionOperation -> {
            val (range, otherRange) = op
            if (range == null) {
                SetSelectionOperation(otherRange, null)
            } else if (otherRange == null) {
                SetSelectionOperation(null, range)
            } else {
                SetSelectionOperation(otherRange, range)
            }
        }

        is SplitNodeOperation -> MergeNodeOperation(op.path.next(), op.position, op.properties)
    }
}

/**
 * Returns the same private service instance on each read.
 */
val operationService:OperationInterface
    get() = OperationService
