/*
 * Predicate that matches only Text nodes, regardless of path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object MarkTextMatch: (Node, Path) -> Boolean {
    override fun invoke(node: Node, path: Path): Boolean {
        return node is Text
    }
}
