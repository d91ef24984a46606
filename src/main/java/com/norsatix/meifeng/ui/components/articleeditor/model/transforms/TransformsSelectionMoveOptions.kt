/*
 * Groups optional settings for moving a selection; all four fields default to null, so any subset,
 * even none, may be given.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MoveUnit
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionEdge

data class TransformsSelectionMoveOptions(
    val distance: Int? = null,
    val unit: MoveUnit? = null,
    val reverse: Boolean? = null,
    val edge: SelectionEdge? = null
)
