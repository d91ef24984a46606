package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * SelectionEdge type of Anchor.
 */
object Anchor : SelectionEdge
