package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * A predicate that accepts every node and path and ignores both arguments.
 */
private object NodesMatchAny : (Node, Path) -> Boolean {
    override fun invoke(node: Node, path: Path): Boolean = true
}
