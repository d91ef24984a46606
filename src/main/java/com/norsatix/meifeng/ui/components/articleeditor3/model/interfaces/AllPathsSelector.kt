/*
 * Maps a node-and-path pair to its path and drops the node.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private class AllPathsSelector : (Pair<Node, Path>) -> Path {
    override fun invoke(entry: Pair<Node, Path>): Path = entry.second
}
