package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

/**
 * Matches by membership in the parent's child list, so nodes are compared with contains, not by
 * path.
 */
internal class MergeNodesParentMatch(private val parent: Ancestor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean =
        parent.children.contains(n)
}
