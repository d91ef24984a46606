/*
 * Holds the optional settings for inserting nodes. Every field defaults to null, so callers set
 * only the ones they need, and Transforms.insertNodes forwards the whole object to the node
 * delegate.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RangeMode

/**
 * Because this is a data class, a variant with one changed field can be made with copy().
 */
data class TransformsInsertNodesOptions(
    /**
     * insert目标位置
     */
    val at: Location? = null,
    /**
     * insert目标匹配规则
     */
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: RangeMode? = null,
    val hanging:Boolean? = null,
    val select:Boolean?= null,
    val voids:Boolean? = null
)
