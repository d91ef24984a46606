/*
 * Keeps only the node from a node-path pair, turning the levels sequence into a plain list of
 * nodes.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

internal object MergeNodesLevelNode: (Pair<Node, Path>) -> Node {
    override fun invoke(p: Pair<Node, Path>)
        = p.first
}
