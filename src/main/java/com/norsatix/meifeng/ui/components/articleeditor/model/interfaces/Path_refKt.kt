/*
 * Moves a path reference through one operation and stores the path that PathService maps it to.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

val PathRefService: PathRefInterface = object : PathRefInterface {
    override fun transform(ref: PathRef, op: Operation) {
        val (path, affinity) = ref
        if (path == null) {
            return
        }

        val current = PathService.transform(path, op, affinity)
        ref.current = current

        // A null result is stored first, and then unref is called.
        if (current == null) {
            ref.unref()
        }
    }
}
