/*
 * Holds a point with its affinity; unref removes this ref from the editor's point refs and returns
 * the last point.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal class EditorPointRef(
    override var current: Point?,
    override var affinity: TextDirection,
    private val outer: Editor2Impl,
    private val editor: Editor
) : PointRef {
    override fun unref(): Point? {
        // Read first, because current is cleared below.
        val point = current
        val refs = outer.pointRefs(editor)
        refs.remove(this)
        current = null
        return point
    }
}
