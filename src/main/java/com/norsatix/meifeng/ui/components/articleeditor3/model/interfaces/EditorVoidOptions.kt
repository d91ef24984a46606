/*
 * Immutable holder of three nullable options, each defaulting to null, including a MaximizeMode.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorVoidOptions(
    val at: Location? = null,
    val mode: MaximizeMode? = null,
    val voids: Boolean? = null
)
