/*
 * Implements the selection transforms as Editor extensions that read the current selection and
 * write a new one straight onto the EditorImpl. collapse and select turn a location into a range
 * and assign it. move and setPoint first translate the Start and End edges into Anchor or Focus by
 * checking whether the range is backward, then replace only the chosen points. collapse, move and
 * setPoint return without effect when there is no selection.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Anchor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.End
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Focus
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionEdge
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Start
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.after
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.before
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.range

// selection

fun Editor.collapse(edge: SelectionEdge?) {
    val point = selection ?: return
    val edge = edge ?: Anchor
    // Start and End come from edges(false), so they follow document order whichever way the
    // selection was made, while Anchor and Focus keep the user's direction. A null edge collapses
    // to the anchor.
    if (edge == Anchor) {
        select(point.anchor as Location)
    } else if (edge == Focus) {
        select(point.focus as Location)
    } else if (edge == Start) {
        select(point.edges(false).first as Location)
    } else if (edge == End) {
        select(point.edges(false).second as Location)
    }
}

/**
 * Deselect the editor.
 */
fun Editor.deselect() {
    (this as EditorImpl).selection = null
}

/**
 * Move the editor's selection.
 */
fun Editor.move(options: TransformsSelectionMoveOptions?) {
    val range = selection ?: return
    // The defaults move one character forward; for example, options with only reverse = true step
    // each selected point one character back.
    val distance = options?.distance ?: 1
    val unit = options?.unit ?: Character
    val reverse = options?.reverse ?: false
    var edge = options?.edge

    // In a backward range the focus comes first in the document, so Start maps to Focus and End to
    // Anchor; a forward range gets the opposite mapping.
    if (edge == Start) {
        edge = if (range.isBackward()) Focus else Anchor
    }

    if (edge == End) {
        edge = if (range.isBackward()) Anchor else Focus
    }

    val (anchor, focus) = range
    // A null edge moves both points; otherwise only the named point is stepped by distance units,
    // backwards when reverse is set.
    val opts = Triple(distance, unit, true)
    // First get all of the new edges.
    val anchorPoint = if (edge == null || edge == Anchor) {
        (if (reverse) before(
            anchor as Location,
            EditorAfterOptions(opts.first, opts.second as TextUnitAdjustment)
        )
        else after(
            anchor as Location,
            EditorAfterOptions(opts.first, opts.second as TextUnitAdjustment)
        )) ?: null
    } else {
        // A point that is not moved, or for which before or after finds no position, keeps its old
        // value in the new range built below.
        null
    }

    val focusPoint = if (edge == null || edge == Focus) {
        (if (reverse)
            before(
                focus as Location,
                EditorAfterOptions(opts.first, opts.second as TextUnitAdjustment)
            )
        else after(
            focus as Location,
            EditorAfterOptions(opts.first, opts.second as TextUnitAdjustment)
        )) ?: null
    } else {
        null
    }

    // Then update the selection with the edges that could be moved.
    var newRange =
        anchorPoint?.let { focusPoint?.let { f -> range.copy(anchor = it, focus = f) } ?: range.copy(anchor = it) }
            ?: focusPoint?.let { range.copy(focus = it) } ?: range
    (this as EditorImpl).selection = newRange
}

/**
 * Set the selection to the range of the target location.
 */
fun Editor.select(target: Location) {
    (this as EditorImpl).selection = range(target)
}

/**
 * Move one of the selection's points to the given point.
 */
fun Editor.setPoint(props: Point, edge: SelectionEdge?) {
    // With no selection there is no point to move, so props are dropped.
    val range = selection ?: return
    var edge1 = edge
    // This is the same mapping as in move: Start becomes whichever edge comes first in the
    // document.
    if (edge1 == Start) {
        edge1 = if (range.isBackward()) Focus else Anchor
    }

    if (edge1 == End) {
        edge1 = if (range.isBackward()) Anchor else Focus
    }

    val (anchor, focus) = range
    // Any edge other than Anchor, including null, is taken as the focus, and that edge is moved to
    // the given point while the other edge is kept.
    (this as EditorImpl).selection =
        if (edge1 == Anchor) range.copy(anchor = props) else range.copy(focus = props)
}

/**
 * Replace the editor's selection.
 */
fun Editor.setSelection(props: Range) {
    (this as EditorImpl).selection = props
}

// selection end
