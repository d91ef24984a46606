package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * The `Start` edge refers to the starting edge of the leftmost text within
 * a node. It represents the point before the first character of the first text
 * node in a given node, including nested nodes within that node.
 */
object Start : LeafEdge, SelectionEdge
