/*
 * A predicate that accepts every node at every path and ignores both arguments.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val LevelsAlwaysMatch = { _: Node, _: Path -> true }
