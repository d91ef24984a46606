/*
 * Matches a node only when it is itself an Editor instance.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * It holds no state, so it is a single object, and the path is ignored.
 */
internal object WrapNodesRootsEditor : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return n is Editor
    }
}
