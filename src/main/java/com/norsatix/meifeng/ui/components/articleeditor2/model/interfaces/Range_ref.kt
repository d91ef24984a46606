/*
 * Updates a RangeRef in place for one operation, skipping cleared refs and calling unref once
 * either end is lost.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

val RangeRefService: RangeRefInterface = object : RangeRefInterface {
    override fun transform(ref: RangeRef, op: Operation) {
        val (current, affinity) = ref

        if (current == null)
            return

        val next = RangeService.transform(current, op, affinity)
        ref.current = next

        if (next == null)
            ref.unref()
    }
}
