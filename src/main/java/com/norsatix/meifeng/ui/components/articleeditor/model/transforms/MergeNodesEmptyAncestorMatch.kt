/*
 * Picks the ancestor to delete during a merge: a node matches only if it is one of the given
 * levels and hasSingleChildNest returns true for it with the editor.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

internal class MergeNodesEmptyAncestorMatch(private val levels : List<Node>, private val baseEditor: BaseEditor) :
        (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean =
        levels.contains(n) && hasSingleChildNest(baseEditor, n)
}
