package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A ref that keeps track of a path, even when it is manipulated.
 */

class EditorPathRef(
    override var current: Path?,
    override var affinity: TextDirection,
    private val outer: EditorInterface,
    private val editor: BaseEditor
) : PathRef {

    /**
     * Removes this ref from the editor's path ref set, so it stops being updated, and returns its
     * last path.
     */
    override fun unref(): Path? {
        val current = this.current
        val pathRefs = outer.pathRefs(editor)
        pathRefs.remove(this)
        this.current = null
        return current
    }
}
