package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Ignores the path; only whether the node is a Text counts.
 */
internal object TextNodeMatch : (Node, Path) -> Boolean {
    override fun invoke(n: Node, path: Path): Boolean = n is Text
}
