/*
 * A predicate that accepts any node and path unconditionally.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val NextAlwaysMatch = { _: Node, _: Path -> true }
