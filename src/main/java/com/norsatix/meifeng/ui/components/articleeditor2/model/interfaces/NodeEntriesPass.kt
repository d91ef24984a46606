/*
 * Holds the voids, editor and ignoreNonSelectable settings and applies them as a filter over
 * node-and-path pairs.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal class NodeEntriesPass(val voids: Boolean, val editor: Editor, val ignoreNonSelectable: Boolean) : PassFilterNodePath
{
    override fun invoke(it: Pair<Node, Path>): Boolean
    {
        // Passes each pair, with the stored settings, to invokeSuspendPass and returns its
        // verdict.
        return invokeSuspendPass(voids, editor, ignoreNonSelectable, it)
    }
}
