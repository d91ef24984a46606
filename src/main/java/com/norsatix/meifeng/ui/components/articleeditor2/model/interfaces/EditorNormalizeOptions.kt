/*
 * Carries an optional force flag and operation, both null unless given.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class EditorNormalizeOptions(
	val force: Boolean? = null,
	val operation: Operation? = null
)
