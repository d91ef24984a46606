/*
 * Node operation recording a node to insert at a path, typed "insert_node".
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class InsertNodeOperation (
    val path: Path,
    val node: Node
): NodeOperation {
    override val type: String = "insert_node"
}
