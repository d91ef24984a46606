/*
 * Extracts the path from a node-and-path pair, dropping the node.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object PathOfPair : (Pair<Node, Path>) -> Path {
    override fun invoke(pair: Pair<Node, Path>): Path {
        return pair.second
    }
}
