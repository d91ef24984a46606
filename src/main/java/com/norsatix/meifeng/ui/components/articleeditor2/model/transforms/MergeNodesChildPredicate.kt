/*
 * Holds one Ancestor and accepts a node when it is one of that ancestor's children by identity;
 * the path is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

// matches the direct children of `parent`
private class MergeNodesChildPredicate(private val parent: Ancestor) : (Node, Path) -> Boolean {
    /**
     * === compares references, so an equal but distinct copy of a child does not match, and each
     * call scans children linearly.
     */
    override fun invoke(n: Node, path: Path) = parent.children.any { it === n }
}
