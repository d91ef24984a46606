/*
 * Node filter that answers by EditorService.isBlock, so what counts as a block is decided by the
 * editor, not by the node's class.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * Whether the node is a block node.
 */
internal class WrapNodesBlockMatch(private val editor: Editor) : (Node, Path) -> Boolean {

    /**
     * The path argument is ignored.
     */
    override fun invoke(node: Node, path: Path): Boolean = EditorService.isBlock(editor, node)

}
