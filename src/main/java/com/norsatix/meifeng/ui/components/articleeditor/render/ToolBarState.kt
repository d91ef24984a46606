/*
 * Holds the toolbar's bold and italic flags, both false by default.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

data class ToolBarState(
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
)
