/*
 * Predicate that returns true for any node and path given.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal object PreviousMatchAnything : PredicateBoolNodePath
{
    override fun invoke(node: Node, path: Path): Boolean
    {
        return true
    }
}
