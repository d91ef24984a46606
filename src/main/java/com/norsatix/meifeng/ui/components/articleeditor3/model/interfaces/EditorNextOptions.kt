/*
 * Bundles an optional location, a match predicate, a selection mode and a voids flag; every field
 * defaults to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorNextOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: SelectionMode? = null,
    val voids: Boolean? = null,
)
