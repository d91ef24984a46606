/*
 * Bundles an optional location, node-path predicate, and reverse and voids flags, all null by
 * default.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class EditorLevelsOptions(
	val at: Location? = null,
	val match: ((n: Node, p: Path) -> Boolean)? = null,
	val reverse: Boolean? = null,
	val voids: Boolean? = null
)
