/*
 * Predicate that accepts a node only when EditorService.isBlock reports it as a block for the held
 * editor. The path argument is ignored, so a node's position never affects the result.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class SetNodesBlockMatch(private val editor: Editor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return EditorService.isBlock(editor, n)
    }
}
