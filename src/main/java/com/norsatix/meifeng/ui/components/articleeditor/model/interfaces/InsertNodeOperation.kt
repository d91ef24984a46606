/*
 * Records inserting a node at a path, with the fixed type string "insert_node".
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class InsertNodeOperation(
    val path: Path,
    val node: Node
) : NodeOperation {
    override val type: String = "insert_node"
}
