/*
 * Stateless predicate that matches only the editor root itself, whatever the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path

internal object RootEditorMatch : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        // This is a plain type check, so no editor instance is needed.
        return n is BaseEditor
    }

}
