/*
 * Accepts every node and path; this predicate never filters anything out.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class DefaultNextMatch : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return true
    }
}
