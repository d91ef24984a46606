/*
 * Internal singleton that extracts the node from a node-and-path pair, discarding the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

internal object MergeNodesLevelSelector : ((Pair<Node, Path>) -> Node){
    /**
     * Being a function type, it can be passed straight to map to keep only the nodes.
     */
    override fun invoke(it: Pair<Node, Path>) = it.first
}
