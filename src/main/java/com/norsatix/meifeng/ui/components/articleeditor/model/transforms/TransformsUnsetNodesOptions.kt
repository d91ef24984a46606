/*
 * Bundles five nullable options, each defaulting to null, so callers name only those they set.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

/**
 * Data-class equality also compares the match function, which for lambdas usually means the same
 * instance.
 */
data class TransformsUnsetNodesOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: MaximizeMode? = null,
    val split: Boolean? = null,
    val voids: Boolean? = null
)
