/*
 * Predicate accepting any node and path; both arguments are ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object LevelsMatchAll : (Node, Path) -> Boolean{
    override fun invoke(node: Node, path: Path): Boolean {
        return true
    }
}
