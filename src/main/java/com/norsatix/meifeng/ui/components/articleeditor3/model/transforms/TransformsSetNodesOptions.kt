/*
 * Groups optional settings for setting nodes: a location, a node-and-path predicate, a maximize
 * mode, hanging, split and voids flags, and two string functions.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * All eight fields default to null, including compare, a predicate over two strings, and merge,
 * which turns two strings into one.
 */
data class TransformsSetNodesOptions(
  val at: Location? = null,
  val match: ((Node, Path) -> Boolean)? = null,
  val mode: MaximizeMode? = null,
  val hanging: Boolean? = null,
  val split: Boolean? = null,
  val voids: Boolean? = null,
  val compare: ((String, String) -> Boolean)? = null,
  val merge: ((String, String) -> String)? = null
)
