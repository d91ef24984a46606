/*
 * A node-and-path predicate that accepts every node, ignoring both arguments.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Matches every node.
 */
internal object AnyNodeFilter : (Node, Path) -> Boolean {
    override fun invoke(p1: Node, p2: Path): Boolean = true
}
