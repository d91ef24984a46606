/*
 * Supplies a match predicate that accepts a node when the editor classes it as a block.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.isBlock

/**
 * Each call defers to the held editor's isBlock, and the path argument is never read.
 */
internal class WrapNodesRootsBlock(private val editor: Editor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return editor.isBlock(n)
    }
}
