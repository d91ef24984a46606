/*
 * Accepts a node only when it is the very same instance as the given parent, compared by
 * reference, so a path-based split stops at that parent.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

internal class SplitNodesParentMatch(private val parent: Ancestor): (Node, Path) -> Boolean {
    override fun invoke(node: Node, path: Path): Boolean {
        return node === parent
    }
}
