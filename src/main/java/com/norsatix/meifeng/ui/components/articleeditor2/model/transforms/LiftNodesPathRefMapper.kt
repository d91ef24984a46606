/*
 * Turns a node-and-path pair into a PathRef that the editor creates from the path, dropping the
 * node.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.pathRef

private class LiftNodesPathRefMapper(
    private val editor: Editor
) : (Pair<Node, Path>) -> PathRef {
    /**
     * Each call makes a new ref through editor.pathRef, and the pair's first element is never
     * read, so only the path decides where the ref points.
     */
    override fun invoke(it: Pair<Node, Path>) = editor.pathRef(it.second)
}
