/*
 * Carries optional location, text unit, reverse and voids settings; all default to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class EditorPositionsOptions(
    val at: Location? = null,
    val unit: TextUnitAdjustment? = null,
    val reverse: Boolean? = null,
    val voids: Boolean? = null
)
