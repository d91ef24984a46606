package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The arguments for [Editor.void]options.
 */
data class EditorVoidOptions(
    val at: Location? = null,
    val mode: MaximizeMode? = null,
    val voids: Boolean? = null,
)
