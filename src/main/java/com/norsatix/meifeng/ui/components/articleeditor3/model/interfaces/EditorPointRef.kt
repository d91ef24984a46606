/*
 * Holds one point tracked for an editor; unref detaches it from the editor's point refs and
 * returns the last point.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * [PointRef] registered with the editor until [unref] is called.
 */
private class EditorPointRef(
    override var current: Point?,
    override var affinity: TextDirection?,
    private val outer: EditorInterface,
    private val editor: Editor,
) : PointRef {
    override fun unref(): Point? {
        // Read before clearing so the caller still gets the final point.
        val current = this.current
        outer.pointRefs(editor).remove(this)
        this.current = null
        return current
    }
}
