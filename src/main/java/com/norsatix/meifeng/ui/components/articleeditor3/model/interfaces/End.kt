package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * The end edge, the counterpart of [Start], usable both as a leaf edge and as a selection edge.
 */
object End : LeafEdge, SelectionEdge
