/*
 * Node filter deciding purely by EditorService.isBlock on the node, the same test as
 * WrapNodesBlockMatch but under its own name.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * Whether the node is a block node.
 */
internal class WrapNodesRootsBlockMatch(private val editor: Editor) : (Node, Path) -> Boolean {

    /**
     * The path is ignored; the editor supplies the block rule.
     */
    override fun invoke(n: Node, path: Path): Boolean = EditorService.isBlock(editor, n)

}
