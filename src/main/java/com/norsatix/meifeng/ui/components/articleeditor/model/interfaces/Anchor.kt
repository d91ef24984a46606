package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Singleton marker, one of the SelectionEdge values, compared by identity.
 */
object Anchor : SelectionEdge
