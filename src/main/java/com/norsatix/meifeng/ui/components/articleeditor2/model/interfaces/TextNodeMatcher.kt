/*
 * Predicate that is true only when the node is a Text; the path is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object TextNodeMatcher : PredicateBoolNodePath
{
    override fun invoke(n: Node, p: Path): Boolean
    {
        return n is Text
    }
}
