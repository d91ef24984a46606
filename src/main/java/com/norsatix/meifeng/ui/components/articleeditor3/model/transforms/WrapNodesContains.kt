/*
 * Tests whether a node is a direct child of one fixed common node.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

internal class WrapNodesContains(private val commonNode: Node) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        // The === check compares identity, so an equal but distinct node gives false, and a
        // commonNode that is not an Ancestor gives false for every node.
        return (commonNode as? Ancestor)?.children?.any { it === n } ?: false
    }
}
