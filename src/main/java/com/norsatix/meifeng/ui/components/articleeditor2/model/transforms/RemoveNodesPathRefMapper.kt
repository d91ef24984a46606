/*
 * Maps a node-and-path pair to a PathRef the editor creates for the path; the node half of the
 * pair is dropped.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.pathRef

private class RemoveNodesPathRefMapper(
    private val editor: Editor
) : (Pair<Node, Path>) -> PathRef {
    /**
     * A fresh ref comes from editor.pathRef on each call, and the pair's first element is never
     * read, so only the path determines the ref.
     */
    override fun invoke(it: Pair<Node, Path>) = editor.pathRef(it.second)
}
