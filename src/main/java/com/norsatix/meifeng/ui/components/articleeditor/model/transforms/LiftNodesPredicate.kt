/*
 * Accepts a node only when getEditor().isBlock reports it as a block for the stored editor; the
 * path argument is never read.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.getEditor

class LiftNodesPredicate(private val editor: BaseEditor): (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return getEditor().isBlock(editor, n)
    }
}
