/*
 * Maps each (node, path) entry from EditorService.nodes to a PathRef; UnwrapNodesAction collects
 * these refs, reverses them and unrefs each one before using its path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * Get pathRef of path.
 */
internal class UnwrapNodesPathRef(private val editor: Editor) : (Pair<Node, Path>) -> PathRef {

    override fun invoke(it: Pair<Node, Path>): PathRef {
        // Only the path half of the pair is used; the node is dropped.
        return EditorService.pathRef(editor, it.second)
    }
}
