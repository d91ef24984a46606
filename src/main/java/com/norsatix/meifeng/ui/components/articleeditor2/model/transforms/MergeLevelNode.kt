/*
 * Drops the path from a (node, path) pair, so that MergeNodesAction can map EditorService.levels
 * to a plain list of nodes.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

internal object MergeLevelNode : (Pair<Node,Path>)->Node{
    override fun invoke(p1: Pair<Node, Path>): Node {
        val (first, _) = p1
        return first
    }
}
