/*
 * Holds one range tracked for an editor; unref detaches it from the editor's range refs and
 * returns the last range.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * [RangeRef] registered with the editor until [unref] is called.
 */
private class EditorRangeRef(
    override var current: Range?,
    override var affinity: RangeDirection?,
    private val outer: EditorInterface,
    private val editor: Editor,
) : RangeRef {
    override fun unref(): Range? {
        // Read before clearing so the caller still gets the final range.
        val current = this.current
        outer.rangeRefs(editor).remove(this)
        this.current = null
        return current
    }
}
