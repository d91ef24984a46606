/*
 * Serves as the default match in SplitNodesBody when no match is supplied. It accepts a node only
 * when it is an Element that EditorService.isBlock reports as a block, and it never looks at the
 * path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * Check if the node is a block.
 */
internal class SplitNodesMatchElement(
    private val editor: Editor
) : (Node, Path) -> Boolean {

    override fun invoke(n: Node, path: Path): Boolean {
        return n is Element && EditorService.isBlock(editor, n)
    }
}
