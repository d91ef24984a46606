/*
 * Accepts every Text node outright and otherwise defers to the editor's isInline check, ignoring
 * the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isInline

private class InsertNodesInlinePredicate(
    private val editor: Editor
) : (Node, Path) -> Boolean {
    /**
     * Because || short-circuits, isInline is called only for nodes that are not Text.
     */
    override fun invoke(n: Node, path: Path) = n is Text || editor.isInline(n)
}
