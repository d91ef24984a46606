package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Matches nodes that are direct children of the given ancestor.
 */
internal class ChildOfAncestor(private val parent: Ancestor) : (Node, Path) -> Boolean {
    /**
     * Compares by identity, so a node elsewhere in the tree that is only equal to a child does not
     * match; the path is not needed.
     */
    override fun invoke(p1: Node, p2: Path): Boolean = parent.children.any { it === p1 }
}
