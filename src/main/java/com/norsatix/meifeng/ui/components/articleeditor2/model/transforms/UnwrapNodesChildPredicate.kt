/*
 * Accepts a node when it is, by identity, a child of the node given at construction; the path is
 * ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

/**
 * If node is not an Ancestor, the is check fails and nothing ever matches.
 */
private class UnwrapNodesChildPredicate(
    private val node: Node
) : (Node, Path) -> Boolean {
    // matches the direct children of `node`
    override fun invoke(n: Node, path: Path) = node is Ancestor && node.children.any { it === n }
}
