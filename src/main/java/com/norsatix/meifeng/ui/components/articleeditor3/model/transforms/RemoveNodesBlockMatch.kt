/*
 * Match predicate that RemoveNodesAction uses when its location is not a Path: a node matches when
 * EditorService.isBlock reports it as a block, and the path argument is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class RemoveNodesBlockMatch(
    private val editor: Editor
) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return EditorService.isBlock(editor, n)
    }
}
