/*
 * A node-and-path predicate that accepts a node exactly when the editor reports it as a block. The
 * path argument is never consulted, so position has no effect on the answer.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class LiftNodesPredicate(private val editor: Editor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return EditorService.isBlock(editor, n)
    }
}
