/*
 * Maps each node-and-path pair to the result of editor.pathRef for its path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pathRef

/**
 * Only the path half of the pair is used; the node is dropped.
 */
@Suppress("FunctionName")
internal fun LiftNodesPathRefMapper(editor: Editor) = { it: Pair<Node, Path> ->
    editor.pathRef(it.second)
}
