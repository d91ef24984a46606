/*
 * Node operation holding a source path and a destination path, tagged "move_node".
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class MoveNodeOperation(
    val path: Path,
    val newPath: Path
) : NodeOperation {
    override val type = "move_node"
}
