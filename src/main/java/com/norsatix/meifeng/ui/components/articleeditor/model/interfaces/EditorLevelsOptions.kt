package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The arguments for [Editor.levels] options.
 */
data class EditorLevelsOptions(
    val at: Location? = null,
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val reverse: Boolean? = null,
    val voids: Boolean? = null
)
