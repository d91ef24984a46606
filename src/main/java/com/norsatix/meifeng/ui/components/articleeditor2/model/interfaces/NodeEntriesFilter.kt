/*
 * Entry predicate passed to NodeService.nodes as the descendants filter; it returns false for
 * every non-Element, and true for an element that is void or read-only while voids is off, or not
 * selectable while ignoreNonSelectable is on.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal class NodeEntriesFilter(
    private val voids: Boolean,
    private val outer: EditorInterface,
    private val editor: Editor,
    private val ignoreNonSelectable: Boolean
) : (Pair<Node, Path>) -> Boolean {
    override fun invoke(e: Pair<Node, Path>): Boolean {
        val n = e.first
        if (n !is Element) {
            return false
        }
        if (!voids) {
            if (outer.isVoid(editor, n)) {
                return true
            }
            if (outer.isElementReadOnly(editor, n)) {
                return true
            }
        }
        if (ignoreNonSelectable) {
            if (!outer.isSelectable(editor, n)) {
                return true
            }
        }
        return false
    }
}
