/*
 * Bounds, direction and a skip-descent predicate for the Node traversals; a null reverse counts as
 * forward.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class NodeDescendantsOptions(
    val from: Path? = null,
    val to: Path? = null,
    val reverse: Boolean? = null,
    val pass: ((Pair<Node, Path>) -> Boolean)? = null
)
