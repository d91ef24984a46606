/*
 * Default nodes match that accepts every node at any path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object NodesAlwaysTrue : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return true
    }
}
