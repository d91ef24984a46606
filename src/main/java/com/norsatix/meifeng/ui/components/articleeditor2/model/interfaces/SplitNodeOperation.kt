/*
 * Describes splitting the node at path at the given position, carrying string properties; tagged
 * "split_node".
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class SplitNodeOperation(
    val path: Path,
    val position: Int,
    val properties: Map<String, String>,
) : NodeOperation {
    override val type: String
        get() = "split_node"
}
