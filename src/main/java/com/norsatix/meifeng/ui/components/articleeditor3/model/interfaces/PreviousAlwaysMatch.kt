/*
 * A predicate that accepts each node, ignoring the node and the path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val PreviousAlwaysMatch = { _: Node, _: Path -> true }
