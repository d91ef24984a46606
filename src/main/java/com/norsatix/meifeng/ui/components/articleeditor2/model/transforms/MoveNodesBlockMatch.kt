/*
 * Supplies the fallback predicate that MoveNodesAction uses when no match option is given and the
 * location is not a Path. The path argument is ignored, so only EditorService.isBlock on the node
 * decides.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * Default match for moveNodes: matches block nodes.
 */
internal class MoveNodesBlockMatch(
    private val editor: Editor,
) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean = EditorService.isBlock(editor, n)
}
