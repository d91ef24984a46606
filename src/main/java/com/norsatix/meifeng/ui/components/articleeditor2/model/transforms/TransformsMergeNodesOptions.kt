/*
 * Groups the optional settings for merging nodes; all five fields default to null, and copy()
 * changes one setting without restating the rest.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeMode

/**
 * Unlike the lift, move and set options, mode here is a RangeMode, not a MaximizeMode.
 */
data class TransformsMergeNodesOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: RangeMode? = null,
    val hanging: Boolean? = null,
    val voids: Boolean? = null
)
