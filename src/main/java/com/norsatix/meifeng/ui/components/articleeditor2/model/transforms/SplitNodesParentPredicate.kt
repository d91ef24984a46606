/*
 * Matches only the one Ancestor it was built with, compared by reference, ignoring the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

private class SplitNodesParentPredicate(
    private val parent: Ancestor
) : (Node, Path) -> Boolean {
    /**
     * A structurally equal copy of parent does not match, because === checks identity.
     */
    override fun invoke(n: Node, path: Path) = n === parent
}
