/*
 * Accepts every node and path, so nodesSequence's default match skips nothing.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class DefaultNodesMatch : (Node, Path) -> Boolean {
    override fun invoke(node: Node, p: Path): Boolean {
        return true
    }
}
