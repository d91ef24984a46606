/*
 * Operation that removes the node at path and keeps the removed node itself.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class RemoveNodeOperation(
    val path: Path,
    val node: Node
) : NodeOperation {
    override val type: String = "remove_node"
}
