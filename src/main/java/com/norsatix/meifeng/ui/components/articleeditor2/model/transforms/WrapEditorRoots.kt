/*
 * Singleton predicate that matches only nodes that are themselves an Editor, ignoring the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

private object WrapEditorRoots: (Node, Path) -> Boolean{
    override fun invoke(n: Node, path: Path): Boolean {
        // It holds no state, so one shared instance serves every call.
        return n is Editor
    }

}
