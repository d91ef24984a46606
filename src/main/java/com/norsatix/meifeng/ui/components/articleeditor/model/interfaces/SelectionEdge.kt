package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A `SelectionEdge` object represents the two ways to describe a point, either an edge or a point.
 *
 * - "anchor": refer to its direction, backward to reference *focus* edge, else *anchor* edge
 * - "focus": refer to its direction, backward to reference *anchor* edge, else *focus* edge
 * - "start": always refer to *start* edge.
 * - "end": always refer to *end* edge.
 */
sealed interface SelectionEdge
