/*
 * Supplies a match predicate that accepts a node when the editor classes it as a block.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.isBlock

/**
 * The editor is kept so each call applies that editor's block check; the path argument is never
 * read.
 */
internal class WrapNodesBlockMatch(private val editor: Editor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return editor.isBlock(n)
    }
}
