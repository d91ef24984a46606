package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isBlock

/**
 * Move nodes predicates.
 */

@Suppress("FunctionName")
internal fun MoveNodesBlockPredicate(editor: Editor) = { n: Node, _: Path ->
    isBlock(editor, n)
}
