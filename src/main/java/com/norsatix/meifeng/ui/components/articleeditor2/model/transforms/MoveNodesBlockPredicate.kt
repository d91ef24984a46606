/*
 * Accepts any node for which the editor's isBlock check returns true; the path is not consulted.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isBlock

private class MoveNodesBlockPredicate(
    private val editor: Editor
) : (Node, Path) -> Boolean {
    /**
     * No Element type test precedes the check, so isBlock receives every node, Text included.
     */
    override fun invoke(n: Node, path: Path) = editor.isBlock(n)
}
