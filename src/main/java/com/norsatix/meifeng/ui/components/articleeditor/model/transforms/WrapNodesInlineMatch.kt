/*
 * Predicate bound to one editor that accepts inline nodes and text nodes and ignores the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

/**
 * 匹配行内节点或文本节点
 */
internal class WrapNodesInlineMatch(
    private val baseEditor: BaseEditor
) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        // Either test is enough: a Text leaf passes whatever the editor's inline test says about
        // it.
        return editor.isInline(baseEditor, n) || n is Text
    }
}
