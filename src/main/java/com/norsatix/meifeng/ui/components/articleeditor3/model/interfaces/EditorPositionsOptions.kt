/*
 * Immutable holder of five nullable options, each defaulting to null, including an optional
 * Location.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorPositionsOptions(
    val at: Location? = null,
    val unit: TextUnitAdjustment? = null,
    val reverse: Boolean? = null,
    val voids: Boolean? = null,
    val ignoreNonSelectable: Boolean? = null
)
