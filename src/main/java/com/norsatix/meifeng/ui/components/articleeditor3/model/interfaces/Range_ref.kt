/*
 * Updates a RangeRef's current range in place for one operation using the ref's affinity, and
 * unrefs the ref when the range no longer exists.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

private val RangeRefService = object : RangeRefInterface {

    override fun transform(ref: RangeRef, op: Operation) {
        val (range: Range?, affinity) = ref
        if (range == null) return

        val data = RangeService.transform(range, op, affinity)
        ref.current = data

        if (data == null) ref.unref()
    }
}

val rangeRefService: RangeRefInterface
    get() = RangeRefService
