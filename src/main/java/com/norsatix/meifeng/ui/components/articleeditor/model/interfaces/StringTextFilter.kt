/*
 * Accepts any Text node, empty ones included, whatever path is given.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Matches text nodes.
 */
internal object StringTextFilter : (Node, Path) -> Boolean {
    override fun invoke(p1: Node, p2: Path): Boolean = p1 is Text
}
