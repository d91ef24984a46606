package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isBlock

/**
 * Remove nodes predicates.
 */

@Suppress("FunctionName")
internal fun RemoveNodesBlockElementPredicate(editor: Editor) = { n: Node, _: Path ->
    n is Element && isBlock(editor, n)
}
