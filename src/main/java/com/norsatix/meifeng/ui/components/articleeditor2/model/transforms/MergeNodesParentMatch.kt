package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

/**
 * Matches nodes that are direct children of the given parent, compared by identity with its
 * children.
 */
class MergeNodesParentMatch(
    private val parent: Ancestor
): (Node, Path) -> Boolean{
    override fun invoke(n: Node, path: Path): Boolean {
        return  parent.children.any { it === n }
    }
}
