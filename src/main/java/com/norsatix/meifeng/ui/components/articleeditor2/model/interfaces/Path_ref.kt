/*
 * Updates a path reference in place after one operation, using its affinity, and unrefs it once
 * the path disappears.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

val PathRefService: PathRefInterface = object : PathRefInterface {
    override fun transform(ref: PathRef, op: Operation) {
        val (path, affinity) = ref
        if (path == null) return
        val p = PathService.transform(path, op, affinity)
        ref.current = p
        if (p == null) ref.unref()
    }

}
