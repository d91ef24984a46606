/*
 * Declares the selection operations an editor offers: collapsing, clearing, moving, selecting a
 * location, and replacing the whole range or one point. Each method takes, as its first argument,
 * the editor whose selection it changes.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionEdge

interface SelectionTransforms {

    fun collapse(editor: BaseEditor, edge: SelectionEdge? = null)

    fun deselect(editor: BaseEditor)

    fun move(editor: BaseEditor, options: TransformsSelectionMoveOptions? = null)

    fun select(editor: BaseEditor, target: Location)

    /**
     * A null edge leaves to the implementation which point the given Point replaces.
     */
    fun setPoint(editor: BaseEditor, props: Point, edge: SelectionEdge? = null)

    fun setSelection(editor: BaseEditor, props: Range)
}
