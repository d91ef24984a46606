/*
 * Turns a (node, path) pair into a path reference on the editor given at construction. Only the
 * path is used, so the node half of the pair never affects the returned reference.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class LiftNodesPathRef(private val editor: Editor) : (Pair<Node, Path>) -> PathRef {
    override fun invoke(pair: Pair<Node, Path>): PathRef {
        return EditorService.pathRef(editor, pair.second)
    }
}
