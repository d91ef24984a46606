/*
 * Describes merging the node at a path, carrying a position and string properties.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class MergeNodeOperation(
    val path: Path,
    val position: Int,
    val properties: Map<String, String>
) : NodeOperation {
    override val type = "merge_node"
}
