/*
 * Match function bound to one common node; it accepts a node only if that node sits directly in
 * commonNode's children list.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

/**
 * Whether the node is a child of the common node.
 */
internal class WrapNodesChildMatch(private val commonNode: Node) : (Node, Path) -> Boolean {

    /**
     * Compared by identity (===); if commonNode is not an Ancestor, nothing matches.
     */
    override fun invoke(n: Node, path: Path): Boolean = commonNode is Ancestor && commonNode.children.any { it === n }

}
