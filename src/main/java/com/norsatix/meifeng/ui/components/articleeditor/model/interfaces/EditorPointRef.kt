package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A ref that keeps track of a point, even when it is manipulated.
 */

class EditorPointRef(
    override var current: Point?,
    override var affinity: TextDirection,
    private val outer: EditorInterface,
    private val editor: BaseEditor
) : PointRef {

    /**
     * Removes this ref from the editor's point ref set, so it stops being updated, and returns its
     * last point.
     */
    override fun unref(): Point? {
        val current = this.current
        val pointRefs = outer.pointRefs(editor)
        pointRefs.remove(this)
        this.current = null
        return current
    }
}
