/*
 * Updates a PointRef's current point in place for one operation using the ref's affinity, and
 * unrefs the ref once the point is removed.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val PointRefService = object : PointRefInterface {
    override fun transform(ref: PointRef, op: Operation) {
        val (point, affinity) = ref
        if (point == null) return

        val data = PointService.transform(point, op, affinity)
        ref.current = data

        if (data == null) ref.unref()
    }
}

val pointRefService: PointRefInterface
    get() = PointRefService
