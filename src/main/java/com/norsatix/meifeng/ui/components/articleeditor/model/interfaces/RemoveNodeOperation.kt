package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * `RemoveNodeOperation` objects are a type of [NodeOperation] that represent a node being removed from the
 * tree in a [Node].
 */
data class RemoveNodeOperation(
    val path: Path,
    val node: Node
) : NodeOperation {
    /**
     * Fixed type tag that identifies this operation kind.
     */
    override val type: String = "remove_node"
}
