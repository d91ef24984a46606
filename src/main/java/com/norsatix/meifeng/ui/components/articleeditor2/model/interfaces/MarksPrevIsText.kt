/*
 * Predicate that is true when the given previous node is Text; the path is unused.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object MarksPrevIsText : (Node, Path) -> Boolean {
    override fun invoke(prev: Node, path: Path) = prev is Text
}
