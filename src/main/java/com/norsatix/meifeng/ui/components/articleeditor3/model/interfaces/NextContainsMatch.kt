/*
 * Accepts only a node that is, by identity, one of the parent's direct children.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class NextContainsMatch(private val parent: Ancestor) : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return parent.children.any { it === n }
    }
}
