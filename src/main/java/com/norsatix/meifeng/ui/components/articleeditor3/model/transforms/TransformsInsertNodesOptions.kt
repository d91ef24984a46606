/*
 * Carries optional settings for insertNodes; each defaults to null so callers set only what they
 * need, and match is a predicate over a node and its path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeMode

data class TransformsInsertNodesOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: RangeMode? = null,
    val hanging: Boolean? = null,
    val select: Boolean? = null,
    val voids: Boolean? = null,
)
