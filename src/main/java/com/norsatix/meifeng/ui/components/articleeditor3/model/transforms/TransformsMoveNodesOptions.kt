/*
 * Groups settings for moving nodes: a destination path plus an optional location, a node-and-path
 * predicate, a maximize mode and a voids flag.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * Only to has no default, so every instance must be built with a target path.
 */
data class TransformsMoveNodesOptions(
  val at: Location? = null,
  val match: ((Node, Path) -> Boolean)? = null,
  val mode: MaximizeMode? = null,
  val to: Path,
  val voids: Boolean? = null
)
