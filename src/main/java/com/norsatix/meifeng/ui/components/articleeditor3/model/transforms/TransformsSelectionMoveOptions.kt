/*
 * Groups four optional settings for moving a selection: a distance, a move unit, a reverse flag
 * and a selection edge, each defaulting to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MoveUnit
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionEdge

data class TransformsSelectionMoveOptions(
  val distance: Int? = null,
  val unit: MoveUnit? = null,
  val reverse: Boolean? = null,
  val edge: SelectionEdge? = null
)
