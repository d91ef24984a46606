/*
 * Describes moving the node at path to newPath, tagged "move_node".
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class MoveNodeOperation(
    val path: Path,
    val newPath: Path
) : NodeOperation {
    override val type = "move_node"
}
