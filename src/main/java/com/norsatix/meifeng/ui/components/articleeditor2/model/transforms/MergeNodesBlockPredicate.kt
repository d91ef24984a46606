/*
 * Accepts a node only when it is an Element for which the editor's isBlock check returns true; the
 * path argument plays no part.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isBlock

// the level is a block element
private class MergeNodesBlockPredicate(
    private val editor: Editor
) : (Node, Path) -> Boolean {
    /**
     * The Element check comes first, so isBlock never sees Text or other non-Element nodes.
     */
    override fun invoke(n: Node, path: Path) = n is Element && editor.isBlock(n)
}
