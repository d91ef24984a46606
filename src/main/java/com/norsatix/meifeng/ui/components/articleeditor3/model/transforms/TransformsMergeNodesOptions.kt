/*
 * Groups five optional settings for merging nodes: a location, a predicate over a node and its
 * path, a range mode, and hanging and voids flags.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeMode

/**
 * All fields default to null, and copy() derives a variant that changes only some of them.
 */
data class TransformsMergeNodesOptions(
  val at: Location? = null,
  val match: ((Node, Path) -> Boolean)? = null,
  val mode: RangeMode? = null,
  val hanging: Boolean? = null,
  val voids: Boolean? = null
)
