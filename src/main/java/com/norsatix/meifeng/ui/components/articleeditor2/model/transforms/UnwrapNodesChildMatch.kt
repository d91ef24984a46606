/*
 * UnwrapNodesAction builds one of these for each node it unwraps and passes it to liftNodes, so
 * only that node's direct children are lifted.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

/**
 * Whether the node is a child of the current node.
 */
internal class UnwrapNodesChildMatch(private val node: Node) : (Node, Path) -> Boolean {

    /**
     * Uses identity (===), so an equal-looking node elsewhere does not match; a node that is not
     * an Ancestor matches nothing.
     */
    override fun invoke(n: Node, path: Path): Boolean = node is Ancestor && node.children.any { it === n }

}
