package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * A predicate that accepts only nodes that are Text instances and ignores the path.
 */
private object UnhangTextMatch : (Node, Path) -> Boolean {
    override fun invoke(node: Node, path: Path): Boolean = node is Text
}
