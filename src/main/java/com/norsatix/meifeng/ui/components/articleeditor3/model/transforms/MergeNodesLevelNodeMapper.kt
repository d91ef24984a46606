/*
 * Maps a node-and-path pair to its node, dropping the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * Merge nodes mappers.
 */

internal object MergeNodesLevelNodeMapper: (Pair<Node, Path>) -> Node {
    /**
     * One shared object usable wherever that function type is expected.
     */
    override fun invoke(it: Pair<Node, Path>): Node {
        return it.first
    }
}
