/*
 * Records merging the node at a path, together with a position and a string properties map, with
 * the fixed type "merge_node".
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class MergeNodeOperation(
    val path: Path,
    val position: Int,
    val properties: Map<String, String>
) : NodeOperation {
    override val type: String = "merge_node"
}
