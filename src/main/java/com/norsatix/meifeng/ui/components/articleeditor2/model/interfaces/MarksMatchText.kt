/*
 * Predicate that accepts only Text nodes and ignores the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object MarksMatchText : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path) = n is Text
}
