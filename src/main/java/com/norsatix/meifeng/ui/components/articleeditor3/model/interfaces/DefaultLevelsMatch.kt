/*
 * Accepts every node and path, so levelsSequence's default keeps every level.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class DefaultLevelsMatch : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return true
    }

}
