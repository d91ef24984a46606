/*
 * Bundles optional settings for walking editor positions; every field defaults to null, meaning
 * unset.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class EditorPositionsOptions(
    val at: Location? = null,
    val unit: TextUnitAdjustment? = null,
    val reverse: Boolean? = null,
    val voids: Boolean? = null,
    val ignoreNonSelectable: Boolean? = null,
)
