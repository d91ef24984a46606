/*
 * Returns true for element entries that are void or read-only when voids is off, or not selectable
 * when ignoreNonSelectable is on. Any non-element always gives false.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

class NodeEntryFilter(
    private val voids: Boolean,
    private val owner: EditorInterface,
    private val editor: Editor,
    private val ignoreNonSelectable: Boolean
) : (Pair<Node, Path>) -> Boolean {

    override fun invoke(entry: Pair<Node, Path>): Boolean {
        val n = entry.first

        if (n !is Element) {
            return false
        }

        // With voids on, void and read-only elements are not flagged here.
        if (!voids) {
            if (owner.isVoid(editor, n)) {
                return true
            }
            if (owner.isElementReadOnly(editor, n)) {
                return true
            }

        }

        // The selectability check is reached only if the element was not already flagged above.
        if (ignoreNonSelectable) {
            return !owner.isSelectable(editor, n)
        }

        return false
    }
}
