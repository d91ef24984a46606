/*
 * Describes a node operation with a path, integer position and string properties, tagged
 * "merge_node".
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class MergeNodeOperation(
    val path: Path,
    val position: Int,
    val properties: Map<String, String>
) : NodeOperation {
    override val type = "merge_node"
}
