/*
 * Turns each node-and-path pair into editor.pathRef of the pair's path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pathRef

/**
 * The node in the pair is ignored; only the second element reaches pathRef.
 */
@Suppress("FunctionName")
internal fun MoveNodesPathRefMapper(editor: Editor) = { it: Pair<Node, Path> ->
    editor.pathRef(it.second)
}
