/*
 * Holds the optional settings for merging nodes. Transforms passes this same type to both
 * mergeNodes and removeNodes, and each field defaults to null so that it can be left unset.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RangeMode

/**
 * match is called with a Node and its Path; a null match means no predicate was supplied.
 */
data class TransformsMergeNodesOptions(
    /**
     * 目标位置
     */
    val at: Location? = null,
    /**
     * 目标匹配规则
     */
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: RangeMode? = null,
    val hanging:Boolean? = null,
    val voids:Boolean? = null
)
