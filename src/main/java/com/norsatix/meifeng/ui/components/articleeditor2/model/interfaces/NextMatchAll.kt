/*
 * Accepts every node and path unconditionally, so nothing is filtered.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object NextMatchAll: (Node, Path) -> Boolean {
    override fun invoke(node: Node, path: Path): Boolean {
        return true
    }
}
