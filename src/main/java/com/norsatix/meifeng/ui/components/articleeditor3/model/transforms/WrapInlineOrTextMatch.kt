/*
 * Accepts inline nodes, as judged by EditorService.isInline for the held editor, and Text nodes
 * too; isInline is checked first, so it runs for every node, and the path is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text

private class WrapInlineOrTextMatch(private val editor: Editor) :
    (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return EditorService.isInline(editor, n) || n is Text
    }
}
