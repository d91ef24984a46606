/*
 * Node filter that accepts inline elements and text leaves together, so both can be selected in a
 * single pass.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * Whether the node is an inline node or a text.
 */
internal class WrapNodesInlineMatch(private val editor: Editor) : (Node, Path) -> Boolean {

    /**
     * isInline is checked first; a Text node still passes through the type check even when
     * isInline returns false for it. The path is unused.
     */
    override fun invoke(n: Node, path: Path): Boolean = EditorService.isInline(editor, n) || n is Text

}
