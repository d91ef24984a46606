/*
 * Optional arguments used by both EditorInterface.after and before; every field defaults to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorAfterOptions(
    val distance: Int? = null,
    val unit: TextUnitAdjustment? = null,
    val voids: Boolean? = null,
)
