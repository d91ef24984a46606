/*
 * Accepts a node only when it appears in the levels list and hasSingleChildNest, given the editor,
 * also holds for it.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

// the node is one of `levels` and is nesting single children.
private class MergeNodesEmptyAncestorPredicate(
    private val levels: List<Node>,
    private val editor: Editor
) : (Node, Path) -> Boolean {
    /**
     * contains uses equals rather than identity, hasSingleChildNest runs only for nodes found in
     * levels, and an empty list matches nothing.
     */
    override fun invoke(n: Node, path: Path) = levels.contains(n) && hasSingleChildNest(editor, n)
}
