package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Matches nodes that are direct children of the given ancestor.
 */
internal class ChildOfAncestor(private val parent: Ancestor) : (Node, Path) -> Boolean {
    /**
     * Uses contains on the children, so a node that is equal to a child matches, and the path is
     * ignored.
     */
    override fun invoke(p1: Node, p2: Path): Boolean = parent.children.contains(p1)
}
