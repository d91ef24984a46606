/*
 * Bundles a location, a predicate over a node and its path, a maximize mode and a voids flag into
 * one immutable value.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * Each field defaults to null, so callers name only the settings they want to give.
 */
data class TransformsLiftNodesOptions(
  val at: Location? = null,
  val match: ((Node, Path) -> Boolean)? = null,
  val mode: MaximizeMode? = null,
  val voids: Boolean? = null
)
