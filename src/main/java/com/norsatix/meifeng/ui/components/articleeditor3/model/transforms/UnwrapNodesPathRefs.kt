/*
 * Turns a node and path pair into a PathRef for that pair's path, created through the editor held
 * by this instance.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pathRef

internal class UnwrapNodesPathRefs(private val editor: Editor) : (Pair<Node, Path>) -> PathRef {
    override fun invoke(v: Pair<Node, Path>): PathRef {
        // Only the second element, the path, is used; the node in the first element is discarded.
        return editor.pathRef(v.second)
    }
}
