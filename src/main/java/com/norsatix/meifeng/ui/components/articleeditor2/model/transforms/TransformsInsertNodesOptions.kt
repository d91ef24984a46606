/*
 * Holds optional settings for inserting nodes: the target location, a node-and-path match
 * predicate, a range mode, and the hanging, select and voids flags. Every field defaults to null,
 * so a caller sets only what it needs.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeMode

data class TransformsInsertNodesOptions(
    val at: Location? = null,
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: RangeMode? = null,
    val hanging: Boolean? = null,
    val select: Boolean? = null,
    val voids: Boolean? = null,
)
