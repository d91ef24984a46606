/*
 * Turns a node-and-path pair into a PathRef from the editor it was built with, so a list of
 * matched entries can be mapped to refs in one pass.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.pathRef

private class UnwrapPathRefs(private val editor: Editor) : (Pair<Node, Path>) -> PathRef {
    override fun invoke(it: Pair<Node, Path>): PathRef {
        // Only the path, the pair's second element, is used; the node is ignored.
        return editor.pathRef(it.second)
    }
}
