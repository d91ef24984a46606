/*
 * Accepts a node only when it is, by reference identity, a direct child of parent.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal class NextSiblingMatch(private val parent: Ancestor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return parent.children.any { it === n }
    }
}
