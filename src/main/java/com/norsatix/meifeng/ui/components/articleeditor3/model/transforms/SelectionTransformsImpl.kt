/*
 * Moves, collapses and clears the editor's selection, and every change ends as a
 * SetSelectionOperation passed to editor.apply. collapse and move build a new Range and send it
 * back through the Transforms facade, while setPoint calls this object's own setSelection. Start
 * and End edges are turned into the anchor or focus according to selection.isBackward. Only select
 * can create a selection when none exists; every other method does nothing when editor.selection
 * is null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Anchor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorAfterOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.End
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Focus
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionEdge
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SetSelectionOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Start
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextUnitAdjustment
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

/**
 * @Title: SelectionTransformsImpl.kt
 * @Package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms
 * @Description: 选中操作
 */
object SelectionTransformsImpl : SelectionTransforms {
    override fun collapse(editor: Editor, edge: SelectionEdge?) {
        // A null edge collapses onto the anchor. The chosen point goes to Transforms.select, which
        // resolves it through EditorService.range and, because a selection exists, replaces it via
        // setSelection.
        val edge = edge ?: Anchor
        val selection = editor.selection
        if(selection == null)return
        if(edge == Anchor){
            Transforms.select(editor,selection.anchor!!)
        }else if(edge == Focus){
            Transforms.select(editor,selection.focus!!)
        }else if(edge == Start){
            // Start and End take the first and second values of selection.edges() rather than the
            // anchor or focus.
            Transforms.select(editor,selection.edges().first!!)
        }else if(edge == End){
            Transforms.select(editor,selection.edges().second!!)
        }
    }

    override fun deselect(editor: Editor) {
        var selection = editor.selection
        if(selection != null){
            // Replaces the selection with null; when it is already null no operation is applied.
            editor.apply(SetSelectionOperation(selection, null))
        }
    }

    override fun move(editor: Editor, options: TransformsSelectionMoveOptions?) {
        val selection = editor.selection
        if(selection == null)return
        // Defaults are one step, by Character, forward.
        val distance = options?.distance ?: 1
        val unit = options?.unit ?: Character
        val reverse = options?.reverse ?: false
        var edge = options?.edge
        // Start and End become a concrete point: for a backward selection Start is the focus and
        // End the anchor, otherwise Start is the anchor and End the focus.
        if(edge == Start){
            edge = if(selection.isBackward){
                Focus
            }else{
                Anchor
            }
        }
        if(edge == End){
            edge = if(selection.isBackward){
                Anchor
            }else{
                Focus
            }
        }
        var (anchor,focus) = selection
        var point = Pair(distance,unit);
        var newSele: Range = selection
        // A null edge moves both points. reverse steps with EditorService.before instead of after,
        // and a null result leaves that point where it was.
        if(edge == null || edge == Anchor){
            val newAnchor = if(reverse){EditorService.before(editor,anchor,EditorAfterOptions(point.first,point.second as TextUnitAdjustment))}else{EditorService.after(editor,anchor,EditorAfterOptions(point.first,point.second as TextUnitAdjustment))}
            if(newAnchor != null){
                newSele = Range(newAnchor,newSele.focus)
            }
        }
        // Built from newSele, so an anchor moved in the step above is kept.
        if(edge == null || edge ==Focus){
            val newFocus = if(reverse){EditorService.before(editor,focus,EditorAfterOptions(point.first,point.second as TextUnitAdjustment))}else{EditorService.after(editor,focus,EditorAfterOptions(point.first,point.second as TextUnitAdjustment))}
            if(newFocus != null){
                newSele = Range(newSele.anchor,newFocus)
            }
        }

        // Goes through the facade to setSelection, which applies an operation from the old
        // selection to the new range.
        Transforms.setSelection(editor,newSele)
    }

    /**
     * The target is first resolved through EditorService.range. An existing selection is replaced
     * through setSelection. With no selection, the target must be a Range or an Error is thrown.
     */
    override fun select(editor: Editor, target: Location) {
        val selection = editor.selection
        var target = EditorService.range(editor,target)
        if(selection != null){
            Transforms.setSelection(editor,target)
            return
        }
        if(target !is Range){
            throw Error(
                "When setting the selection and the current selection is `null` you must provide at least an `anchor` and `focus`, but you passed: $target"
            )
        }
        // selection is null here, so the operation goes from no selection to target; setSelection
        // cannot be used for this because it returns early when there is no selection.
        editor.apply(SetSelectionOperation(selection, target))
    }

    override fun setPoint(editor: Editor, props: Point, edge: SelectionEdge?) {
        var selection = editor.selection
        if(selection == null)return
        var edge = edge
        if(edge == Start){
            edge = if(selection.isBackward){
                Focus
            }else{
                Anchor
            }
        }
        if(edge == End){
            edge = if(selection.isBackward){
                Anchor
            }else{
                Focus
            }
        }
        var (anchor,focus) = selection
        var point = if(edge == Anchor) anchor else focus
        // A null edge, like Focus, replaces the focus; only Anchor replaces the anchor and keeps
        // the focus.
        setSelection(editor,if(edge == Anchor) Range(props,focus) else Range(anchor,props))
    }

    override fun setSelection(editor: Editor, props: Range) {
        val selection = editor.selection
        // Only replaces an existing selection; with none this is a no-op, and select must be used
        // to create one.
        if(selection == null)return
        editor.apply(
            SetSelectionOperation(selection, props)
        )
    }
}
