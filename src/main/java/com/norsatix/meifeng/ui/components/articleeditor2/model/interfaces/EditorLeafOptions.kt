/*
 * Carries an optional depth and leaf edge, each defaulting to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class EditorLeafOptions(val depth: Int? = null, val edge: LeafEdge? = null)
