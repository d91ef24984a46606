/*
 * Accepts a node only when it is, by identity, a direct child of parent.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

internal class NextChildMatch(private val parent: Ancestor) : (Node, Path) -> Boolean {
  override fun invoke(node: Node, path: Path) = parent.children.any { it === node }
}
