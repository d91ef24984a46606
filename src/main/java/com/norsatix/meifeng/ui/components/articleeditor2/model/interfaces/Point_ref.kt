/*
 * Updates a PointRef in place for one operation, skipping cleared refs and calling unref once the
 * point disappears.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

val PointRefService: PointRefInterface = object : PointRefInterface {
    override fun transform(ref: PointRef, op: Operation) {
        val (current, affinity) = ref
        if (current == null)
            return

        val next = PointService.transform(current, op, affinity)
        ref.current = next

        if (next == null)
            ref.unref()
    }
}
