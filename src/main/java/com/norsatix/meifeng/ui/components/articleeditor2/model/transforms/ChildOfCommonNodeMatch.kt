/*
 * Predicate that is true only when a node is, by identity, a direct child of one fixed node.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

private class ChildOfCommonNodeMatch(private val commonNode:Node):(Node, Path) -> Boolean{
    override fun invoke(n: Node, path: Path): Boolean {
        // A common node that is not an Ancestor matches nothing, and an equal but distinct copy of
        // a child fails; the path is ignored.
        return commonNode is Ancestor && commonNode.children.any { it === n }
    }
}
