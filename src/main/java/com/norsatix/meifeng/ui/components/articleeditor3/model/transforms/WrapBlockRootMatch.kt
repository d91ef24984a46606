/*
 * Accepts a node when EditorService.isBlock says it is a block in the held editor, ignoring the
 * path, so its test matches the plain block predicate.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

private class WrapBlockRootMatch(private val editor: Editor) :
    (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return EditorService.isBlock(editor, n)
    }
}
