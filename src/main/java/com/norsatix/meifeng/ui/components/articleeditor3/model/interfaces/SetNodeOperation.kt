/*
 * Operation that replaces the properties of the node at path, carrying both the old and the new
 * maps.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class SetNodeOperation(
    val path: Path,
    val properties: Map<String, String>,
    val newProperties: Map<String, String>,
) : NodeOperation {
    override val type = "set_node"
}
