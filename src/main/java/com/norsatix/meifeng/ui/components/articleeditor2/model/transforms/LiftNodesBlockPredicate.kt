/*
 * Accepts any node for which the editor's isBlock check returns true, ignoring the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isBlock

private class LiftNodesBlockPredicate(
    private val editor: Editor
) : (Node, Path) -> Boolean {
    /**
     * There is no Element type test here, so isBlock receives every node, Text included.
     */
    override fun invoke(n: Node, path: Path) = editor.isBlock(n)
}
