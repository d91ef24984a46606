package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The arguments for [Editor.nodes] options.
 */
data class EditorNodesOptions(
    val at: Any? = null,
    val match: ((node:Node, path: Path) -> Boolean)? = null,
    val mode: SelectionMode? = null,
    val universal: Boolean? = null,
    val reverse: Boolean? = null,
    val voids: Boolean? = null,
    val ignoreNonSelectable: Boolean? = null
)
