/*
 * Maps each (node, path) entry from EditorService.nodes to a PathRef on the held editor, so that
 * RemoveNodesAction can resolve each path at removal time. Only the path half is used, and the
 * node is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class RemoveNodesPathRef(
    private val editor: Editor,
) : (Pair<Node, Path>) -> PathRef {
    override fun invoke(entry: Pair<Node, Path>): PathRef {
        return EditorService.pathRef(editor, entry.second)
    }
}
