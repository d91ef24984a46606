/*
 * The default SplitNodesAction matcher, which accepts a node only when it is an Element the editor
 * reports as a block. It ignores the path argument, so the result depends on the node alone.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class SplitNodesMatch(private val baseEditor: BaseEditor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return n is Element && editor.isBlock(baseEditor, n)
    }
}
