/*
 * Tests a node-and-path pair by building a new NodeEntryFilter on each call from the stored voids
 * flag, editor and ignoreNonSelectable flag plus EditorService, then applying it to the entry.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private class NodeEntryPredicate(
    private val voids: Boolean,
    private val editor: Editor,
    private val ignoreNonSelectable: Boolean,
) :
    (Pair<Node, Path>) -> Boolean {
    override fun invoke(entry: Pair<Node, Path>): Boolean = NodeEntryFilter(voids, EditorService, editor, ignoreNonSelectable)(entry)
}
