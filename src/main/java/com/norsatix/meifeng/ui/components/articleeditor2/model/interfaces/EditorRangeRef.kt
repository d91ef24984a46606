/*
 * Holds a range with its affinity; unref removes this ref from the editor's range refs and returns
 * the last range.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal class EditorRangeRef(
    override var current: Range?,
    override var affinity: RangeDirection,
    private val outer: Editor2Impl,
    private val editor: Editor
) : RangeRef {
    override fun unref(): Range? {
        // Read first, because current is cleared below.
        val range = current
        val refs = outer.rangeRefs(editor)
        refs.remove(this)
        current = null
        return range
    }
}
