/*
 * Default merge match for a point or range location. It accepts a node when EditorService.isBlock
 * reports it as a block for this editor and ignores the path argument.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal data class MergeNodesBlockMatch(
    private val editor: Editor
): (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path)
        = EditorService.isBlock(editor, n)
}
