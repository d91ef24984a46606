/*
 * Holds a path with its affinity; unref removes this ref from the editor's path refs and returns
 * the last path.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

internal class EditorPathRef(
    override var current: Path?,
    override var affinity: TextDirection,
    private val outer: Editor2Impl,
    private val editor: Editor
) : PathRef {
    override fun unref(): Path? {
        // Read first, because current is cleared below.
        val path = current
        val refs = outer.pathRefs(editor)
        refs.remove(this)
        current = null
        return path
    }
}
