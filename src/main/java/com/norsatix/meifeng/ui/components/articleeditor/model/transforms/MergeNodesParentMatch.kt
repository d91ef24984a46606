package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

/**
 * Matches by identity with the parent's children, so an equal node elsewhere does not match; the
 * path is not used.
 */
internal class MergeNodesParentMatch(private val parent: Ancestor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean =
        parent.children.any { it === n }
}
