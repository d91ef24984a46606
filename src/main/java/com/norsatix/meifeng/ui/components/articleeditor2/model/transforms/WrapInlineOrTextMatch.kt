/*
 * Predicate that matches inline nodes and text nodes, using the editor it was built with for the
 * inline test.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.isInline

private class WrapInlineOrTextMatch(private val editor: Editor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        // A Text node matches by type alone, even when the editor's inline check rejects it; the
        // path is ignored.
        return editor.isInline(n) || n is Text
    }
}
