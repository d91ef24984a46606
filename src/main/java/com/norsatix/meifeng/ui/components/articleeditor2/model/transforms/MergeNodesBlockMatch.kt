/*
 * Matches a node exactly when EditorService.isBlock reports it as a block, ignoring the path.
 * MergeNodesAction uses it as the default match when the location is not a Path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class MergeNodesBlockMatch(
    private val editor: Editor,
) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        return EditorService.isBlock(editor, n)
    }

}
