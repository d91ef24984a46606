package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionEdge

/**
 * Selection changes applied to an editor. Each member is an extension on Editor.
 */
interface SelectionTransforms {
    /**
     * Collapse the selection.
     */
    fun Editor.collapse(
        edge: SelectionEdge? = null,
    )

    /**
     * Deselect the selection.
     */
    fun Editor.deselect()

    /**
     * Move the selection's point forward or backward.
     */
    fun Editor.move(
        options: TransformsSelectionMoveOptions? = null,
    )

    /**
     * Set the selection to a new value.
     */
    fun Editor.select(
        target: Location,
    )

    /**
     * Set new selection point properties.
     */
    fun Editor.setPoint(
        props: Point,
        edge: SelectionEdge? = null,
    )

    /**
     * Set new selection properties.
     */
    fun Editor.setSelection(
        props: Range,
    )
}
