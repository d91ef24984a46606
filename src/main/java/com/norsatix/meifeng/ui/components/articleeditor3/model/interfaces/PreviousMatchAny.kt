package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * A predicate that always returns true for any node and path given.
 */
private object PreviousMatchAny : (Node, Path) -> Boolean {
    override fun invoke(node: Node, path: Path): Boolean = true
}
