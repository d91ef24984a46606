/*
 * An immutable snapshot of whether bold and italic are on, with both flags off by default.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.render

data class ToolBarState(
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
)
