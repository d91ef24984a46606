/*
 * Immutable bold and italic flags, both false by default, compared by value.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

data class ToolBarState(
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
)
