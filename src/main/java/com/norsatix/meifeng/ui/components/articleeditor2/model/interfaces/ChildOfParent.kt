package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * Matches only nodes that are direct children of the given parent, by identity, so an equal node
 * elsewhere does not match; the path is ignored.
 */
internal class ChildOfParent(private val parent: Ancestor): (Node, Path) -> Boolean{
    override fun invoke(node: Node, path: Path): Boolean {
        return parent.children.any { it === node }
    }
}
