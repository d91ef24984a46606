package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionEdge

/**
 * Selection changes applied to an editor. Each member takes the editor as its first argument.
 */
interface SelectionTransforms {
    /**
     * Collapse the selection.
     */
    fun collapse(
        editor: Editor,
        edge: SelectionEdge? = null,
    )

    /**
     * Deselect the selection.
     */
    fun deselect(editor: Editor)

    /**
     * Move the selection's point forward or backward.
     */
    fun move(
        editor: Editor,
        options: TransformsSelectionMoveOptions? = null,
    )

    /**
     * Set the selection to a new value.
     */
    fun select(
        editor: Editor,
        target: Location,
    )

    /**
     * Set new selection point properties.
     */
    fun setPoint(
        editor: Editor,
        props: Point,
        edge: SelectionEdge? = null,
    )

    /**
     * Set new selection properties.
     */
    fun setSelection(
        editor: Editor,
        props: Range,
    )
}
