/*
 * Builds a filter for node-and-path pairs that accepts only block Elements of the given editor.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isBlock

/**
 * The Element check runs first and && short-circuits, so isBlock only ever sees Elements; the path
 * is ignored.
 */
@Suppress("FunctionName")
internal fun InsertNodesBlockElementPredicate(editor: Editor) = { n: Node, path: Path ->
    n is Element && isBlock(editor, n)
}
