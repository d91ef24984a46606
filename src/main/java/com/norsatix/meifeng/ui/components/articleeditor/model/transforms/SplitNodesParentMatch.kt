/*
 * Accepts exactly one node, the captured parent, compared by reference identity rather than
 * equality. SplitNodesAction uses it for a path target, so that path's parent is the highest node
 * split.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

internal class SplitNodesParentMatch(private val parent: Ancestor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return n === parent
    }
}
