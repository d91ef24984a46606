/*
 * Default merge match for a path location. It accepts a node only if it is, by reference identity
 * (===), one of parent's children, so equal copies elsewhere do not match.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

internal data class MergeNodesParentMatch(
    private val parent: Ancestor
): (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path)
        = parent
        .children.any { it === n }
}
