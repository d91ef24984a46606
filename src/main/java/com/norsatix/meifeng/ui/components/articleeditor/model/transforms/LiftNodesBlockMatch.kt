/*
 * Default match for lifting when the location is not a path: it accepts a node exactly when the
 * editor reports it as a block, and it ignores the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class LiftNodesBlockMatch(private val baseEditor: BaseEditor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean =
        editor.isBlock(baseEditor, n)
}
