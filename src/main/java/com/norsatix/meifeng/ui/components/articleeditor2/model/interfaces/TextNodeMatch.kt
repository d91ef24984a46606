/*
 * Predicate true only for Text nodes; the path argument is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object TextNodeMatch : (Node, Path) -> Boolean{
    override fun invoke(node: Node, path: Path): Boolean {
       return node is Text
    }
}
