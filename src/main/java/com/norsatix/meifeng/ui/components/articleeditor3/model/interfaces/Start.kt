/*
 * Singleton marker serving as both a leaf edge and selection edge.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object Start : LeafEdge, SelectionEdge
