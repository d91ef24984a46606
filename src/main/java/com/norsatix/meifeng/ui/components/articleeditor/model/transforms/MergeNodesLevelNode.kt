/*
 * Drops the path from a node entry and returns only the node, as used when collecting merge
 * levels.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

internal object MergeNodesLevelNode : (Pair<Node, Path>) -> Node {
    override fun invoke(p: Pair<Node, Path>): Node =
        p.first
}
