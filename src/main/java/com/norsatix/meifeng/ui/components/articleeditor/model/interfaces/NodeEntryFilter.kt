/*
 * Returns true for elements the walk should flag and false for any other node. Unless voids is
 * set, void or read-only elements are flagged. With ignoreNonSelectable, unselectable elements are
 * flagged too.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

internal class NodeEntryFilter(
  private val voids: Boolean,
  private val owner: EditorImpl,
  private val editor: BaseEditor,
  private val ignoreNonSelectable: Boolean,
) : (Pair<Node, Path>) -> Boolean {
  override fun invoke(entry: Pair<Node, Path>): Boolean {
    val (node, _) = entry
    if (node !is Element) {
      return false
    }
    if (!voids) {
      if (owner.run { isVoid(editor, node) }) {
        return true
      }
      if (owner.run { isElementReadOnly(editor, node) }) {
        return true
      }
    }
    if (ignoreNonSelectable) {
      if (!owner.isSelectable(editor, node)) {
        return true
      }
    }
    return false
  }
}
