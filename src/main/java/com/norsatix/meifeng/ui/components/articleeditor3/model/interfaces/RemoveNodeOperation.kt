/*
 * Operation that removes the node at path; PointService drops any point inside it.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import androidx.compose.runtime.Immutable

@Immutable
data class RemoveNodeOperation(
    val path: Path,
    val node: Node
) : NodeOperation {
    override val type = "remove_node"
}
