package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionEdge

/**
 * `SelectionTransforms` contains transforms that affect the user's selection.
 */
interface SelectionTransforms {
    /**
     * Collapse the selection to a single point.
     */
    fun collapse(editor: Editor, edge: SelectionEdge? = null)

    /**
     * Deselect the editor.
     */
    fun deselect(editor: Editor)

    /**
     * Move the editor's selection.
     */
    fun move(editor: Editor, options: TransformsSelectionMoveOptions? = null)

    /**
     * Set the selection to the range of the target location.
     */
    fun select(editor: Editor, target: Location)

    /**
     * Set new properties on one of the selection's points.
     */
    fun setPoint(editor: Editor, props: Point, edge: SelectionEdge? = null)

    /**
     * Set new properties on the selection.
     */
    fun setSelection(editor: Editor, props: Range)
}
