/*
 * Groups an optional location, predicate, selection mode and voids flag, each null unless
 * supplied.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class EditorNextOptions(
	val at: Location? = null,
	val match: ((n: Node, p: Path) -> Boolean)? = null,
	val mode: SelectionMode? = null,
	val voids: Boolean? = null
)
