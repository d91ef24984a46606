/*
 * Converts a node-and-path pair into a PathRef that the editor builds from the path, ignoring the
 * node.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.pathRef

private class MoveNodesPathRefMapper(
    private val editor: Editor
) : (Pair<Node, Path>) -> PathRef {
    /**
     * Every call creates a new ref via editor.pathRef, and only the pair's second element is read,
     * so the path alone fixes the ref's location.
     */
    override fun invoke(it: Pair<Node, Path>) = editor.pathRef(it.second)
}
