/*
 * Predicate bound to one editor that matches block nodes, using the same test as RootBlockMatch.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

/**
 * 匹配块级节点
 */
internal class WrapNodesBlockMatch(
    private val baseEditor: BaseEditor
) : (Node, Path) -> Boolean {
    /**
     * The path is unused; only the editor's block test decides.
     */
    override fun invoke(n: Node, p: Path): Boolean {
        return editor.isBlock(baseEditor, n)
    }
}
