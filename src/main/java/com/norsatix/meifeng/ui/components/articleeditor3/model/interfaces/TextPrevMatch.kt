/*
 * Accepts only Text nodes; the path argument plays no part.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class TextPrevMatch : (Node, Path) -> Boolean {
    override fun invoke(n: Node, p: Path): Boolean {
        return n is Text
    }
}
