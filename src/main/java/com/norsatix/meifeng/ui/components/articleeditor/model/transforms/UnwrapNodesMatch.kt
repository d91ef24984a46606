/*
 * Accepts any node the editor reports as a block and ignores the path. Unlike SplitNodesMatch, it
 * does not first check that the node is an Element.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class UnwrapNodesMatch(private val baseEditor: BaseEditor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return editor.isBlock(baseEditor, n)
    }
}
