/*
 * Carries an optional location, node-path filter, mode and voids flag, all defaulting to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class EditorNextOptions(
    val at: Location? = null,
    val match: ((node: Node, path: Path) -> Boolean)? = null,
    val mode: SelectionMode? = null,
    val voids: Boolean? = null
)
