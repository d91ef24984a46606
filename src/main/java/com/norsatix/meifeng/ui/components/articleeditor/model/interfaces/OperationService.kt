/*
 * Builds the undo counterpart of each operation kind. Insert and remove swap into each other, and
 * merge and split swap with the path shifted by one sibling. A move is reversed, and the two
 * property sets of a set operation are exchanged. Non-sibling moves rely on PathService.transform
 * to find where the node ended up.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

val OperationService = object : OperationInterface {
    override fun isOperation(value: Any): Boolean {
        TODO("Not yet implemented")
    }

    override fun isNodeOperation(value: Any): Boolean {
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

    override fun inverse(op: Operation): Operation {
        // The branch for each kind returns a new operation that undoes op when applied after it.
        // Merging at [2] with position 3 inverts to a split of [1] at 3, and splitting at [1]
        // inverts to a merge at [2]. previous() throws when op.path ends in 0.
        return when (op) {
            is InsertNodeOperation -> RemoveNodeOperation(op.path,op.node)
            is InsertTextOperation -> RemoveTextOperation(op.path,op.offset,op.text)
            is MergeNodeOperation ->SplitNodeOperation(op.path.previous(),op.position,op.properties)
            is MoveNodeOperation -> {
                // Destructures through MoveNodeOperation's component functions into source and
                // destination.
                val (path, newPath) = op

                // A move onto its own path changes nothing, so op is its own inverse.
                if (path == newPath) {
                    op
                } else if (newPath.isSibling(path)) {
                    MoveNodeOperation(newPath, path)
                } else {
                    // While the paths don't necessarily exist DURING the operation, after it has
                    // completed they do. So transform each path by the operation to get the
                    // inverted location.
                    val inversePath = PathService.transform(
                        path,
                        op
                    )!!

                    // The destination comes from the slot just after path, passed through the
                    // same move.
                    val inverseNewPath = PathService.transform(
                        path.next(),
                        op
                    )!!

                    // transform never returns null for a move, since every move branch builds a
                    // Path, so the !! holds. For example, moving [0,1] to [2] gives inversePath
                    // [2] and inverseNewPath [0,1], so the inverse moves [2] back to [0,1].
                    MoveNodeOperation(inversePath, inverseNewPath)
                }
            }

            is RemoveNodeOperation -> InsertNodeOperation(op.path,op.node)
            is RemoveTextOperation -> InsertTextOperation(op.path, op.offset, op.text)
            is SetNodeOperation -> {
                // Undoing a property change sets the old properties back, so the two sides trade
                // places.
                val (path, properties, newProperties) = op
                SetNodeOperation(
                    path = path,
                    properties = newProperties,
                    newProperties = properties
                )
            }

            is SetSelectionOperation -> {
                // A null side ends up on the opposite side of the inverse, so a selection that
                // started as null goes back to null.
                val (properties, newProperties) = op

                if (properties == null) {
                    SetSelectionOperation(
                        properties = newProperties,
                        newProperties = null
                    )
                } else if (newProperties == null) {
                    SetSelectionOperation(
                        properties = null,
                        newProperties = properties
                    )
                } else {
                    SetSelectionOperation(
                        properties = newProperties,
                        newProperties = properties
                    )
                }
            }


            is SplitNodeOperation -> MergeNodeOperation(op.path.next(), op.position, op.properties)

            }
    }

}
