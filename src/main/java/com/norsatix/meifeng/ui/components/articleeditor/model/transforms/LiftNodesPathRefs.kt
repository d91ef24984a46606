/*
 * Maps a node-and-path pair to a reference from getEditor().pathRef on the stored editor, using
 * only the path; the node half is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.getEditor

/**
 * As a one-argument function type, an instance can be passed wherever such a mapper is expected.
 */
internal class LiftNodesPathRefs(private val editor: BaseEditor): (Pair<Node, Path>) -> PathRef {
    override fun invoke(it: Pair<Node, Path>): PathRef {
        return getEditor().pathRef(editor, it.second)
    }
}
