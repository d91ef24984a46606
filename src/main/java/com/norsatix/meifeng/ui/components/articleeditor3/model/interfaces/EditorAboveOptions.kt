/*
 * Optional arguments for EditorInterface.above; every field defaults to null, so callers name only
 * the ones they need.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorAboveOptions(
    val at: Location? = null,
    val match: ((Node, Path) -> Boolean)? = null,
    val mode: MaximizeMode? = null,
    val voids: Boolean? = null,
)
