/*
 * Sealed leaf-edge type; CustomLeafEdge is its open extension point for other implementations.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

sealed interface LeafEdge

interface CustomLeafEdge : LeafEdge
