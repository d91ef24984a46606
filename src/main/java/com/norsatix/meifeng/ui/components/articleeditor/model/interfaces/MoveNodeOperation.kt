/*
 * Records moving a node from path to newPath, with the fixed type string "move_node".
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class MoveNodeOperation(
    val path: Path,
    val newPath: Path
) : NodeOperation {
    override val type: String = "move_node"
}
