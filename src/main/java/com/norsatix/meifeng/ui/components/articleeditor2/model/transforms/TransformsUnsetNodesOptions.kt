package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

/**
 * @property at 明确给定位置
 * @property match 进行特异化测试节点条件
 */
data class TransformsUnsetNodesOptions(
    val at: Location? = null,
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: MaximizeMode? = null,
    val split: Boolean? = null,
    val voids: Boolean? = null
)
