/*
 * Bundles seven optional settings: a location, a match predicate, a selection mode and four
 * Boolean flags, each defaulting to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorNodesOptions(
    val at: Any? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: SelectionMode? = null,
    val universal: Boolean? = null,
    val reverse: Boolean? = null,
    val voids: Boolean? = null,
    val ignoreNonSelectable: Boolean? = null,
)
