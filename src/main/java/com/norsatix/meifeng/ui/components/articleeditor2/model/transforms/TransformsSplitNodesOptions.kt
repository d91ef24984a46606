/*
 * Carries the node-splitting settings as one immutable value; every field is nullable and defaults
 * to null, marking it unset.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeMode

/**
 * As a data class it offers copy, so copy(height = 1) changes only height and keeps the other
 * fields.
 */
data class TransformsSplitNodesOptions(
    val at: Location? = null,
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: RangeMode? = null,
    val always: Boolean? = null,
    val height: Int? = null,
    val voids: Boolean? = null
)
