/*
 * Serves as the match when splitting at a path, accepting only the parent node it was built with.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

internal class SplitNodesMatchParent(private val parent: Ancestor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean {
        // Identity comparison means an equal but distinct node never matches.
        return n === parent
    }
}
