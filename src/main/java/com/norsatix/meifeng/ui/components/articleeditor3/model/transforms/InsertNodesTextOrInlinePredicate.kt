/*
 * Builds a filter for node-and-path pairs that accepts Text nodes and any node isInline reports
 * for the editor.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.isInline

/**
 * || short-circuits, so Text nodes pass without calling isInline; the path argument is ignored.
 */
@Suppress("FunctionName")
internal fun InsertNodesTextOrInlinePredicate(editor: Editor) = { n: Node, path: Path ->
    n is Text || isInline(editor, n)
}
