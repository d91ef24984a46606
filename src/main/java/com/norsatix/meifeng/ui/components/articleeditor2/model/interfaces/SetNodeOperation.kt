/*
 * Replaces the node's property map at path; PointService leaves points unchanged for this
 * operation.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class SetNodeOperation(
    val path: Path,
    val properties: Map<String, String>,
    val newProperties: Map<String, String>
) : NodeOperation {
    override val type: String = "set_node"
}
