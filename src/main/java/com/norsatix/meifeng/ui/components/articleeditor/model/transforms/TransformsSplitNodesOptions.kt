/*
 * Holds the options for splitting nodes; every field is nullable and defaults to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RangeMode

/**
 * Unlike the move and set options, mode here is a RangeMode rather than a MaximizeMode, and height
 * is an Int.
 */
data class TransformsSplitNodesOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: RangeMode? = null,
    val always: Boolean? = null,
    val height: Int? = null,
    val voids: Boolean? = null
)
