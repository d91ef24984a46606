/*
 * Maps the range of a range reference through RangeService for one operation.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

val RangeRefService: RangeRefInterface = object : RangeRefInterface {
    override fun transform(ref: RangeRef, op: Operation) {
        val (range, affinity) = ref
        if (range == null) {
            return
        }

        val current = RangeService.transform(range, op, affinity)
        ref.current = current

        // RangeService gives null when either edge point is lost, and the null is stored before
        // unref is called.
        if (current == null) {
            ref.unref()
        }
    }
}
