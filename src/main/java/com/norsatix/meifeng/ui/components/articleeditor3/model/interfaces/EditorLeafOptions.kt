/*
 * Holds an optional depth and an optional edge, both null unless the caller sets them.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class EditorLeafOptions(
    val depth: Int? = null,
    val edge: LeafEdge? = null
)
