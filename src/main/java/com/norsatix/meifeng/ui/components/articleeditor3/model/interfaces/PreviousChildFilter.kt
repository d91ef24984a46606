package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Matches nodes that are children of [parent].
 */
private class PreviousChildFilter(
    private val parent: Ancestor
) : (Node, Path) -> Boolean {
    /**
     * Compares by identity with the children, so an equal node elsewhere does not match; the path
     * argument is ignored.
     */
    override fun invoke(n: Node, path: Path) = parent.children.any { it === n }
}
