/*
 * Match used to find the highest ancestor left empty by a merge. It accepts a node only when that
 * node is in levels and hasSingleChildNest holds for it.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

internal data class MergeNodesEmptyAncestor(
    private val levels: List<Node>,
    private val editor: Editor
): (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path)
        = levels.contains(n) && hasSingleChildNest(editor, n)
}
