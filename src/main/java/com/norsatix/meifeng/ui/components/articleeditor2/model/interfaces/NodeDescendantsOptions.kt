/*
 * Optional start and end paths, direction, and skip predicate for tree walks; all default null.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class NodeDescendantsOptions(
    val from: Path? = null,
    val to: Path? = null,
    val reverse: Boolean? = null,
    val pass: ((Pair<Node, Path>) -> Boolean)? = null,
)
