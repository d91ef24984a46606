/*
 * Holds settings for moving the selection: distance, unit, a reverse flag and an edge, each
 * nullable with a null default.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MoveUnit
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionEdge

data class TransformsSelectionMoveOptions(
    val distance: Int? = null,
    val unit: MoveUnit? = null,
    val reverse: Boolean? = null,
    val edge: SelectionEdge? = null
)
