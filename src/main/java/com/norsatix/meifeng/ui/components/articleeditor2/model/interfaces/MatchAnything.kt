/*
 * Predicate that accepts every node and path, ignoring both arguments.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object MatchAnything : PredicateBoolNodePath
{
    override fun invoke(node: Node, path: Path): Boolean
    {
        return true
    }
}
