/*
 * Implements the editor's selection operations: collapsing, clearing, moving, replacing and
 * changing one point of the current selection. Each change ends in a SetSelectionOperation passed
 * to editor.apply, either directly or through setSelection. Some of these calls go through the
 * shared Transforms object rather than this object. move and setPoint first turn Start and End
 * into Anchor or Focus using isBackward. They then rebuild a Range from the point that stays and
 * the new point. Every method except select does nothing when editor.selection is null; select
 * needs a full Range to create a first selection.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Anchor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.End
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Focus
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MoveUnit
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionEdge
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SetSelectionOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Start
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

object SelectionTransformsImpl : SelectionTransforms {
    override fun collapse(editor: Editor, edge: SelectionEdge?) {
        // A null edge falls back to Anchor, so collapse with no edge collapses onto the anchor.
        var edge = edge
        if (edge == null) {
            edge = Anchor
        }

        val rng = editor.selection
        // With no selection nothing happens; an edge matching none of the four branches also
        // leaves the selection as it is.
        rng?.let {
            if (edge == Anchor) {
                val anchor = rng.anchor
                Transforms.select(editor, anchor)
            } else if (edge == Focus) {
                val focus = rng.focus
                Transforms.select(editor, focus)
            } else if (edge == Start) {
                // Start and End read the pair from rng.edges() instead of the raw anchor and
                // focus.
                val start = rng.edges().first
                Transforms.select(editor, start)
            } else if (edge == End) {
                val end = rng.edges().second
                Transforms.select(editor, end)
            }
        }
    }

    override fun deselect(editor: Editor) {
        val sel = editor.selection
        sel?.let {
            // Clears the selection by setting the new value to null, and only when a selection
            // exists.
            editor.apply(SetSelectionOperation(sel, null))
        }
    }

    override fun move(editor: Editor, options: TransformsSelectionMoveOptions?) {
        val sel = editor.selection ?: return
        // Defaults are one step, the Character unit and forward direction, so move(editor, null)
        // shifts both points one character ahead.
        val di = options?.distance ?: 1
        val ut: MoveUnit = options?.unit ?: Character
        val reverse = options?.reverse ?: false

        var edge = options?.edge

        // When isBackward is true, Start maps to Focus and End maps to Anchor; for a forward
        // selection the mapping is the reverse.
        if (edge == Start) {
            edge = if (sel.isBackward) Focus else Anchor
        }

        if (edge == End) {
            edge = if (sel.isBackward) Anchor else Focus
        }

        val (anchor, focus) = sel

        val txtUnitArg = Pair(di, ut)
        var newSel: Range = sel

        // A null edge moves both points by the same amount, while a named edge moves only that
        // point.
        if (edge == null || edge == Anchor) {
            val newAnchor = if (reverse) EditorService.before(
                editor,
                anchor,
                EditorAfterOptions(txtUnitArg.first, txtUnitArg.second as TextUnitAdjustment),
            ) else EditorService.after(
                editor,
                anchor,
                EditorAfterOptions(txtUnitArg.first, txtUnitArg.second as TextUnitAdjustment),
            )
            // If before or after returns null, the anchor keeps its old position.
            newAnchor?.let {
                newSel = Range(it, newSel.focus)
            }
        }

        if (edge == null || edge == Focus) {
            val newFocus = if (reverse) EditorService.before(
                editor,
                focus,
                EditorAfterOptions(txtUnitArg.first, txtUnitArg.second as TextUnitAdjustment),
            ) else EditorService.after(
                editor,
                focus,
                EditorAfterOptions(txtUnitArg.first, txtUnitArg.second as TextUnitAdjustment),
            )
            newFocus?.let {
                // Uses newSel.anchor rather than the original anchor, so an anchor moved in the
                // previous step is kept.
                newSel = Range(newSel.anchor, it)
            }
        }

        Transforms.setSelection(editor, newSel)
    }

    override fun select(editor: Editor, target: Location) {
        val sel = editor.selection
        // Converts the target Location into whatever EditorService.range returns before the
        // selection is set.
        val newSel = EditorService.range(editor, target)
        // An existing selection is replaced through setSelection.
        if (sel != null) {
            Transforms.setSelection(editor, newSel)
            return
        }
        (newSel as? Range) ?: throw Error(
            "When setting the selection and the current selection is `null` you must provide at least an `anchor` and `focus`, but you passed: " + newSel,
        )

        editor.apply(SetSelectionOperation(sel, newSel))
    }

    override fun setPoint(editor: Editor, props: Point, edge: SelectionEdge?) {
        val sel = editor.selection ?: return

        var edge = edge
        if (edge == Start) {
            edge = if (sel.isBackward) Focus else Anchor
        }

        if (edge == End) {
            edge = if (sel.isBackward) Anchor else Focus
        }

        val (anchor, focus) = sel
        // Any edge other than Anchor, including null, replaces the focus. For example, a forward
        // selection with edge End maps to Focus, giving Range(anchor, props).
        val newSel = if (edge == Anchor) Range(props, focus) else Range(anchor, props)

        setSelection(editor, newSel)
    }

    override fun setSelection(editor: Editor, props: Range) {
        val oldSelection = editor.selection
        oldSelection?.let {
            // Does nothing when there is no selection; select is the way to create the first one.
            editor.apply(SetSelectionOperation(oldSelection, props))
        }
    }
}
