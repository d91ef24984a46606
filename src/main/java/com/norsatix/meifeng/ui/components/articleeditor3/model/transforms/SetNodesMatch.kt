/*
 * Accepts only block elements: a node passes when it is an Element and EditorService.isBlock
 * reports a block. SetNodesAction uses it as the default match for targets that are not a Path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class SetNodesMatch(private val editor: Editor): (Node, Path) -> Boolean {
    override fun invoke(node: Node, path: Path): Boolean {
        return node is Element && EditorService.isBlock(editor, node)
    }
}
