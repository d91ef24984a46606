/*
 * Predicate bound to one editor that accepts a node only when that editor reports it as a block;
 * it fits anywhere a (Node, Path) match is expected.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

/**
 * root 的block 属性
 */
internal class RootBlockMatch(
    private val baseEditor: BaseEditor
) : (Node, Path) -> Boolean {
    /**
     * The path is ignored, so the result depends only on the node and the editor.
     */
    override fun invoke(n: Node, p: Path): Boolean {
        return editor.isBlock(baseEditor, n)
    }

}
