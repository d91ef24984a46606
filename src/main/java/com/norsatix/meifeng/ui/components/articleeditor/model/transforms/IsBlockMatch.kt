/*
 * Wraps the editor's block test as a node-and-path predicate, so it can be passed wherever a match
 * function is expected; the path argument is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class IsBlockMatch(private val baseEditor: BaseEditor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return editor.isBlock(baseEditor, n)
    }
}
