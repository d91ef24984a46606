/*
 * Matches Text nodes only, whatever path they sit at.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object UnhangTextMatch: (Node, Path) -> Boolean{
    override fun invoke(node: Node, path: Path): Boolean {
        return node is Text
    }
}
