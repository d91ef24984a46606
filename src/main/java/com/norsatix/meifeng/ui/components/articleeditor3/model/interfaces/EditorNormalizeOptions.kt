package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Carries an optional force flag and an optional operation, both null by default.
 */
data class EditorNormalizeOptions(
    val force: Boolean? = null,
    val operation: Operation? = null,
)
