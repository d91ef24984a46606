package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Matches nodes that are children of [parent].
 */
private class PreviousChildFilter(
    private val parent: Ancestor
) : (Node, Path) -> Boolean {
    /**
     * Compares by membership in the children list, so the path argument is ignored.
     */
    override fun invoke(n: Node, path: Path) = n in parent.children
}
