/*
 * Accepts only Text nodes, whatever the path, and rejects every element.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class TextNodeMatch : (Node, Path) -> Boolean {
    override operator fun invoke(n: Node, p: Path): Boolean {
        return n is Text
    }
}
