package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Maps a node entry to its path.
 */
internal object PathOfPair : (kotlin.Pair<Node, Path>) -> Path {
    /**
     * Only the path is kept; the node half of the pair is dropped, so callers can map node entries
     * straight to paths.
     */
    override fun invoke(p1: kotlin.Pair<Node, Path>): Path = p1.second
}
