/*
 * Predicate that accepts every node and path without looking at either.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

internal object NextAcceptAll : (Node, Path) -> Boolean {
  override fun invoke(node: Node, path: Path): Boolean = true
}
