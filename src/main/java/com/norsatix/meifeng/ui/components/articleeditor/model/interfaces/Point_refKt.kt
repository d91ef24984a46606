/*
 * Maps the point of a point reference through PointService for one operation.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

val PointRefService: PointRefInterface = object : PointRefInterface {
    override fun transform(ref: PointRef, op: Operation) {
        val (point, affinity) = ref
        if (point == null) {
            return
        }

        val current = PointService.transform(point, op, affinity)
        ref.current = current

        // The affinity here is never null, so null comes only from removing the point's node or
        // one of its ancestors.
        if (current == null) {
            ref.unref()
        }
    }
}
