/*
 * Implements the selection operations as a singleton with no state of its own. It reads
 * editor.selection and changes it by applying SetSelectionOperation values, either directly or
 * through Transforms.setSelection. collapse, move and setPoint build a new Range, and select first
 * turns any Location into a range with the editor's range helper. setSelection does nothing when
 * there is no selection, so select handles that case itself. deselect applies an operation whose
 * new value is null. In move and setPoint, the Start and End edges are turned into Anchor or Focus
 * according to the selection's direction.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Anchor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.End
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Focus
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MoveUnit
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionEdge
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SetSelectionOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Start
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.getEditor

object SelectionTransformsImpl : SelectionTransforms {

    /**
     * With no edge, the selection collapses onto its anchor. Start and End take the first and
     * second values of selection.edges(). Without a selection, nothing happens.
     */
    override fun collapse(editor: BaseEditor, edge: SelectionEdge?) {
        var collapseEdge = edge ?: Anchor
        val selection = editor.selection ?: return
        if (collapseEdge == Anchor) {
            Transforms.select(editor, selection.anchor)
        } else if (collapseEdge == Focus) {
            Transforms.select(editor, selection.focus)
        } else if (collapseEdge == Start) {
            Transforms.select(editor, selection.edges().first)
        } else if (collapseEdge == End) {
            Transforms.select(editor, selection.edges().second)
        }
    }

    /**
     * When there is no selection, nothing is applied, so an operation with two null values is
     * never created here.
     */
    override fun deselect(editor: BaseEditor) {
        val selection = editor.selection
        if (selection != null) {
            editor.apply(SetSelectionOperation(selection, null))
        }
    }

    /**
     * Moves the anchor, the focus, or both when edge is null. It moves them forward by distance
     * units, or backward when reverse is set, using the editor's after and before helpers. The
     * defaults are a distance of 1 and the Character unit.
     */
    override fun move(editor: BaseEditor, options: TransformsSelectionMoveOptions?) {
        val selection = editor.selection ?: return

        val distance = options?.distance ?: 1
        val unit: MoveUnit = options?.unit ?: Character

        val reverse = options?.reverse ?: false

        var edge = options?.edge

        // Start and End mean document order, so they map to points by direction. In a backward
        // selection, Start becomes Focus and End becomes Anchor. In a forward selection, it is the
        // other way round.
        if (edge == Start) {
            edge = if (selection.isBackward) Focus else Anchor
        }

        if (edge == End) {
            edge = if (selection.isBackward) Anchor else Focus
        }

        val (anchor, focus) = selection
        val timeDistance = Pair(distance, unit)

        // Stays the current selection when no point exists in the moved direction.
        var props: Range = selection
        // When edge is null, both blocks run. For example, with reverse set and distance 1, each
        // point moves one character earlier. A point stays where it was if before returns null.
        if (edge == null || edge == Anchor) {
            val point = if (reverse) getEditor().before(
                editor,
                anchor,
                EditorAfterOptions(
                    timeDistance.first,
                    timeDistance.second as TextUnitAdjustment
                )
            ) else getEditor().after(
                editor,
                anchor,
                EditorAfterOptions(
                    timeDistance.first,
                    timeDistance.second as TextUnitAdjustment
                )
            )
            if (point != null) {
                props = Range(anchor = point, focus = props.focus)
            }
        }
        if (edge == null || edge == Focus) {
            val point = if (reverse) getEditor().before(
                editor,
                focus,
                EditorAfterOptions(
                    timeDistance.first,
                    timeDistance.second as TextUnitAdjustment
                )
            ) else getEditor().after(
                editor,
                focus,
                EditorAfterOptions(
                    timeDistance.first,
                    timeDistance.second as TextUnitAdjustment
                )
            )
            if (point != null) {
                // Keeps the anchor computed above; when only focus moves this is the old
                // anchor.
                props = Range(anchor = props.anchor, focus = point)
            }
        }

        Transforms.setSelection(editor, props)
    }

    override fun select(editor: BaseEditor, target: Location) {
        val selection = editor.selection
        val props = getEditor().range(editor, target)

        // setSelection returns early when there is no selection. The first selection is therefore
        // applied here directly, with null as the old value.
        if (selection != null) {
            Transforms.setSelection(editor, props)
            return

        }

        if (props !is Range) {
            throw Error("When setting the selection and the current selection is `null` you must provide at least an `anchor` and `focus`, but you passed: $props")
        }

        editor.apply(SetSelectionOperation(null, props as Range))
    }

    /**
     * With edge null, neither Start nor End matches, so the else branch below replaces the focus.
     * Only Anchor, or a Start or End that resolves to Anchor, replaces the anchor.
     */
    override fun setPoint(editor: BaseEditor, props: Point, edge: SelectionEdge?) {
        val selection = editor.selection ?: return

        var pointEdge = edge
        if (pointEdge == Start) {
            pointEdge = if (selection.isBackward) Focus else Anchor
        }

        if (pointEdge == End) {
            pointEdge = if (selection.isBackward) Anchor else Focus
        }

        val (anchor, focus) = selection
        val which = if (pointEdge == Anchor) anchor else focus

        // The given point replaces the chosen edge; the other edge is kept.
        Transforms.setSelection(
            editor,
            if (pointEdge == Anchor) Range(anchor = props, focus = focus) else Range(anchor = anchor, focus = props)
        )
    }

    /**
     * Returns early without a selection, so this method can only replace an existing range. The
     * operation carries both the old range and the new one.
     */
    override fun setSelection(editor: BaseEditor, props: Range) {
        val selection = editor.selection ?: return
        editor.apply(SetSelectionOperation(selection, props))
    }
}
