/*
 * Matches a node only when the captured editor's isBlock check accepts it, as a predicate over a
 * node and its path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isBlock

private class WrapBlockRoots(private val editor: Editor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        // The path parameter plays no part, so only the node decides.
        return editor.isBlock(n)
    }
}
