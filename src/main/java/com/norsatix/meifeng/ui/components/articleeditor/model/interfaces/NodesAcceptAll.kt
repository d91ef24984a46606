/*
 * Default nodes predicate that accepts every node and path, so nothing is filtered out.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

internal object NodesAcceptAll : (Node, Path) -> Boolean {
  override fun invoke(node: Node, path: Path): Boolean = true
}
