/*
 * Extension functions on Editor that read and replace the current selection. Each one that writes
 * assigns selection through a cast to EditorImpl, and that cast throws for any other Editor
 * implementation. collapse goes through select, which turns a Location into a Range with range().
 * move and setPoint first resolve Start and End to Anchor or Focus using isBackward, then copy the
 * selection with one or both points replaced.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.EditorImpl
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Anchor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.End
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Focus
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MoveUnit
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionEdge
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Start
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.after
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.before
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.range

/**
 * Nothing happens without a selection, and a null edge means Anchor. Start takes the first point
 * of edges() and End the second.
 */
fun Editor.collapse(edge: SelectionEdge?) {
    val selection = selection ?: return
    val edge1 = edge ?: Anchor

    if (edge1 == Anchor) {
        select(selection.anchor)
    } else if (edge1 == Focus) {
        select(selection.focus)
    } else if (edge1 == Start) {
        select(selection.edges().first)
    } else if (edge1 == End) {
        select(selection.edges().second)
    }
}

/**
 * Sets selection to null whether or not a selection exists.
 */
fun Editor.deselect() {
    this as EditorImpl
    selection = null
}

/**
 * Defaults are distance 1, unit Character and forward. A null edge moves both points, while Anchor
 * or Focus moves only that point.
 */
fun Editor.move(options: TransformsSelectionMoveOptions?) {
    var selection = this.selection ?: return
    val distance = options?.distance ?: 1
    val unit: MoveUnit = options?.unit ?: Character
    val reverse = options?.reverse ?: false
    var edge = options?.edge
    // Start and End depend on direction: for a backward selection Start is the focus and End is
    // the anchor, and otherwise the other way round.
    if (edge == Start) {
        edge = if (selection.isBackward) Focus else Anchor
    }
    if (edge == End) {
        edge = if (selection.isBackward) Anchor else Focus
    }

    val (distance1, unit1, _) = Triple(distance, unit, true)
    // unit1 is cast to TextUnitAdjustment here, so a MoveUnit that is not one throws.
    val anchor = if (edge == null || edge == Anchor) {
        if (reverse) {
            before(
                selection.anchor,options = EditorAfterOptions(
                    unit = unit1 as TextUnitAdjustment,
                    distance = distance1
                )
            )
        } else {
            after(
                selection.anchor,options = EditorAfterOptions(
                    unit=unit1 as TextUnitAdjustment,
                    distance = distance1
                )
            )
        }
    } else {
        null
    }

    val focus = if (edge == null || edge == Focus) {
        if (reverse) {
            before(
                selection.focus, options = EditorAfterOptions(
                    unit = unit1 as TextUnitAdjustment,
                    distance = distance1
                )
            )
        } else {
            after(
                selection.focus, options = EditorAfterOptions(
                    unit = unit1 as TextUnitAdjustment,
                    distance = distance1
                )
            )
        }
    } else {
        null
    }

    this as EditorImpl

    // If before or after gives null, that side keeps its old point, so the selection is unchanged
    // when neither point could move.
    selection = if (anchor != null && focus != null) {
        selection.copy(anchor = anchor, focus = focus)
    } else if (anchor != null) {
        selection.copy(anchor = anchor)
    } else if (focus != null) {
        selection.copy(focus = focus)
    } else {
        selection
    }
    this.selection = selection
}

/**
 * range() accepts any Location, for example a Point from collapse. The result is stored without
 * further checks.
 */
fun Editor.select(target: Location) {
    val selection = this.range(target)
    this as EditorImpl
    this.selection = selection
}

/**
 * Sets the chosen point of the selection to props, keeping the other point.
 */
fun Editor.setPoint(
    props: Point,
    edge: SelectionEdge?
) {
    val selection = this.selection ?: return
    var edge2 = edge
    // Example: for a backward selection, Start resolves to Focus, so props becomes the new focus
    // and the anchor stays.
    if (edge2 == Start) {
        edge2 = if (selection.isBackward) Focus else Anchor
    }
    if (edge2 == End) {
        edge2 = if (selection.isBackward) Anchor else Focus
    }

    this as EditorImpl
    // A null edge reaches the else branch and replaces the focus.
    this.selection = if (edge2 == Anchor) selection.copy(anchor = props) else selection.copy(focus = props)
}

/**
 * The given Range is stored as it is, with no normalisation.
 */
fun Editor.setSelection(props: Range) {
    this as EditorImpl
    this.selection = props
}
