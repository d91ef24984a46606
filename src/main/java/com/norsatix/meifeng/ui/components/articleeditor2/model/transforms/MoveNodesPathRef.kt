/*
 * Turns each (node, path) pair from EditorService.nodes into a PathRef on the same editor, so that
 * MoveNodesAction can collect every ref before moving anything. The node half of the pair is
 * ignored and only the path is used.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class MoveNodesPathRef(
    private val editor: Editor
) : (Pair<Node, Path>) -> PathRef {
    override fun invoke(it: Pair<Node, Path>): PathRef {
        return EditorService.pathRef(editor, it.second)
    }
}
