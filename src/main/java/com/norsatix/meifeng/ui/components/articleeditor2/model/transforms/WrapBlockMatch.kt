/*
 * Predicate that is true for a node exactly when the editor held at construction reports it as a
 * block.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isBlock

private class WrapBlockMatch(private val editor: Editor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        // The path is not consulted, so the result depends only on the node.
        return editor.isBlock(n)
    }
}
