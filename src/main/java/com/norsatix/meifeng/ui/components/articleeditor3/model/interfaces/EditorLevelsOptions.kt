/*
 * Bundles an optional location, a node-and-path match predicate, and reverse and voids flags, each
 * defaulting to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorLevelsOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val reverse: Boolean? = null,
    val voids: Boolean? = null
)
