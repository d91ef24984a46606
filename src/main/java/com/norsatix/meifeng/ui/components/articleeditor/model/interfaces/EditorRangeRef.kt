package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A ref that keeps track of a range, even when it is manipulated.
 */

class EditorRangeRef(
    override var current: Range?,
    override var affinity: RangeDirection,
    private val outer: EditorInterface,
    private val editor: BaseEditor
) : RangeRef {

    /**
     * Removes this ref from the editor's range ref set, so it stops being updated, and returns its
     * last range.
     */
    override fun unref(): Range? {
        val current = this.current
        val rangeRefs = outer.rangeRefs(editor)
        rangeRefs.remove(this)
        this.current = null
        return current
    }
}
