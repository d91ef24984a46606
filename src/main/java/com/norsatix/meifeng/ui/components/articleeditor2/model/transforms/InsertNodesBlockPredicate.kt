/*
 * Accepts a node only when it is an Element for which the editor's isBlock check returns true,
 * whatever its path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isBlock

private class InsertNodesBlockPredicate(
    private val editor: Editor
) : (Node, Path) -> Boolean {
    /**
     * The Element test runs first, so isBlock is never called for Text or other non-Element nodes.
     */
    override fun invoke(n: Node, path: Path) = n is Element && editor.isBlock(n)
}
