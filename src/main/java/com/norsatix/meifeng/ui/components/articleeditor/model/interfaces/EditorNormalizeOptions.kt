/*
 * Carries an optional force flag and operation, each null unless set.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class EditorNormalizeOptions(
    val force: Boolean? = null,
    val operation: Operation? = null
)
