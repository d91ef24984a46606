/*
 * Holds one path tracked for an editor; unref detaches it from the editor's path refs and returns
 * the last path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * [PathRef] registered with the editor until [unref] is called.
 */
private class EditorPathRef(
    override var current: Path?,
    override var affinity: TextDirection?,
    private val outer: EditorInterface,
    private val editor: Editor,
) : PathRef {
    override fun unref(): Path? {
        // Read before clearing so the caller still gets the final path.
        val current = this.current
        outer.pathRefs(editor).remove(this)
        this.current = null
        return current
    }
}
