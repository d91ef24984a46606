/*
 * Matches nodes that are direct children of a given node, comparing by identity rather than
 * equality.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

internal class WrapNodesChildMatch(
    private val commonNode: Node
) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        // A common node that is not an Ancestor has no children, so nothing matches.
        return (commonNode is Ancestor && commonNode.children.any { it === n })
    }
}
