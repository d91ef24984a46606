/*
 * Matches a node only if it is a direct child of the given common node, compared by identity; a
 * common node that is not an Ancestor matches nothing.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

private class WrapChildOfCommonNodeMatch(private val commonNode: Node) :
    (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return commonNode is Ancestor && commonNode.children.any { it === n }
    }
}
