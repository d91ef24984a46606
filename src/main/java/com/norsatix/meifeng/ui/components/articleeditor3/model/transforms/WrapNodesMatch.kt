/*
 * Accepts a node when the editor counts it as inline, and accepts every Text node as well.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.isInline

internal class WrapNodesMatch(private val editor: Editor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        // Because of the ||, a Text node matches without consulting the editor at all; the path
        // argument is never read.
        return editor.isInline(n) || n is Text
    }
}
