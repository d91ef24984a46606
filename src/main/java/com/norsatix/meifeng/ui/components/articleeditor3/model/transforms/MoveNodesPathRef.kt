/*
 * Maps each (node, path) entry from EditorService.nodes to a path ref on its path and discards the
 * node, so MoveNodesAction can read each match's current path after earlier moves.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class MoveNodesPathRef(
    private val editor: Editor
) : (Pair<Node, Path>) -> PathRef {
    override fun invoke(it: Pair<Node, Path>): PathRef {
        return EditorService.pathRef(editor, it.second)
    }
}
