/*
 * Holds the optional settings of an unset-nodes transform as one immutable value. Every field
 * defaults to null, so a caller names only what it sets.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * When match is given, it is a predicate over a node and its path. Here mode is a MaximizeMode,
 * not the RangeMode that the split options use.
 */
data class TransformsUnsetNodesOptions (
    val at: Location? = null,
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: MaximizeMode? = null,
    val split: Boolean? = null,
    val voids: Boolean? = null
)
