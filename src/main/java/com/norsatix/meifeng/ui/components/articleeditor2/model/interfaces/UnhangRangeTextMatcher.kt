/*
 * Accepts a node only if it is a Text, whatever its path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object UnhangRangeTextMatcher : PredicateBoolNodePath
{
    override fun invoke(n: Node, p: Path): Boolean
    {
        return n is Text
    }
}
