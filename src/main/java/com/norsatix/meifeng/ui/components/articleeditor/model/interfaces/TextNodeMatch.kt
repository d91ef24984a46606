/*
 * Predicate that accepts a node only when it is Text; the path is ignored.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

internal object TextNodeMatch : (Node, Path) -> Boolean {
  override fun invoke(node: Node, path: Path) = node is Text
}
