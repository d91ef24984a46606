package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * objects define the low-level instructions that **set properties** on a
 * node.
 */
data class SetNodeOperation(
    val path: Path,
    val properties: Map<String, String>,
    val newProperties: Map<String, String>,
) : NodeOperation {
    /**
     * The type string names this operation kind; changing it breaks anything dispatching on
     * "set_node".
     */
    override val type = "set_node"
}
