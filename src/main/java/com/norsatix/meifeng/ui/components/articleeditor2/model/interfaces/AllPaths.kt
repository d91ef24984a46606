/*
 * Maps a node-and-path pair to its path alone, dropping the node.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object AllPaths : MapNodePathNodePath
{
    override fun invoke(p1: Pair<Node, Path>): Path
    {
        return p1.second
    }
}
