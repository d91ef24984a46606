/*
 * Predicate that accepts every node at every path, ignoring both arguments.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object AnyNodeAndPath : (Node, Path) -> Boolean {
    override fun invoke(node: Node, path: Path): Boolean {
        return true
    }
}
