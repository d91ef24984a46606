/*
 * Default levels predicate that accepts every node and path, so nothing is filtered out.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

internal object LevelsAllMatch : (Node, Path) -> Boolean {
  override fun invoke(node: Node, path: Path): Boolean = true
}
