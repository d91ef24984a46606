/*
 * Holds optional location, maximize mode and voids settings, each null unless given.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class EditorVoidOptions(
    val at: Location? = null,
    val mode: MaximizeMode? = null,
    val voids: Boolean? = null,
)
