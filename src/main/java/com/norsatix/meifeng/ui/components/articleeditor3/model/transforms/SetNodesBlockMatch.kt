/*
 * Match predicate that accepts a node whenever EditorService.isBlock reports it as a block; the
 * path argument is never read, so only the node decides.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class SetNodesBlockMatch(
    private val editor: Editor
) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return EditorService.isBlock(editor, n)
    }
}
