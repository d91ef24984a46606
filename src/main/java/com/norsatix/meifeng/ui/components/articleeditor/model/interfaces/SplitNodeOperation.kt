package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * objects define the low-level instructions that **split a node into two
 * nodes** at a path location.
 */
data class SplitNodeOperation(
    val path: Path,
    val position: Int,
    val properties: Map<String, String>,
) : NodeOperation {
    /**
     * The properties map is given to the new second node created by the split.
     */
    override val type = "split_node"
}
