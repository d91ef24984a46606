/*
 * Matches a node that the given levels list contains and that hasSingleChildNest accepts.
 * MergeNodesAction uses it to find an ancestor to remove after a merge.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

internal class MergeNodesEmptyAncestorMatch(
    private val levels: List<Node>,
    private val editor: Editor
):(Node, Path) -> Boolean{
    override fun invoke(n: Node, path:Path): Boolean {
       return levels.contains(n) && hasSingleChildNest(editor, n)
    }
}
