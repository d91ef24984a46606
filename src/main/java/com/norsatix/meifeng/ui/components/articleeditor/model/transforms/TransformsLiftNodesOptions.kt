/*
 * Holds the optional settings that Transforms.liftNodes forwards to the node delegate: a target
 * location, a predicate over a node and its path, a MaximizeMode and a voids flag, all null by
 * default.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

data class TransformsLiftNodesOptions(
    /**
     * 目标位置
     */
    val at: Location? = null,
    /**
     * 目标匹配规则
     */
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: MaximizeMode? = null,
    val voids:Boolean? = null
)
