/*
 * Node operation tagged "insert_node" that carries a node and its path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class InsertNodeOperation(
    val path: Path,
    val node: Node
) : NodeOperation {
    override val type = "insert_node"
}
