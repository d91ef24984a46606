/*
 * Bundles optional search settings for a node walk, with every field defaulting to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * Typed Any?, so any value compiles here, not only a Location.
 */
data class EditorNodesOptions(
	val at: Any? = null,
	val match: ((n: Node, p: Path) -> Boolean)? = null,
	val mode: SelectionMode? = null,
	val universal: Boolean? = null,
	val reverse: Boolean? = null,
	val voids: Boolean? = null,
	val ignoreNonSelectable: Boolean? = null
)
