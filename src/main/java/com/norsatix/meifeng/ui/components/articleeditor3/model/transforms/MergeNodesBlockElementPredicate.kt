/*
 * Builds a filter for node-and-path pairs that keeps only nodes that are Elements and pass isBlock
 * for the given editor.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isBlock

/**
 * && short-circuits, so isBlock never receives a non-Element; the path is unused.
 */
@Suppress("FunctionName")
internal fun MergeNodesBlockElementPredicate(editor: Editor) = { n: Node, _: Path ->
    n is Element && isBlock(editor, n)
}
