/*
 * Bundles an optional depth and leaf edge, both null unless given.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class EditorLeafOptions(
    val depth: Int? = null,
    val edge: LeafEdge? = null
)
