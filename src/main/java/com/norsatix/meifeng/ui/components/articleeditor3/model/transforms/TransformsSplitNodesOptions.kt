/*
 * Holds the optional settings of a split-nodes transform as one immutable value. Every field
 * defaults to null, so a caller names only the ones it sets.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeMode

/**
 * When match is given, it is a predicate over a node and its path.
 */
data class TransformsSplitNodesOptions(
    val at: Location? = null,
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: RangeMode? = null,
    val always: Boolean? = null,
    val height: Int? = null,
    val voids: Boolean? = null
)
