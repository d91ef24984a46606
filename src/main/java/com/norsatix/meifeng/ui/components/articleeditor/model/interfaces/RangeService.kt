package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

object RangeService {

    /**
     * Transform a range by an operation.
     */
    fun transform(
        range: Range?,
        op: Operation,
        affinity: RangeDirection? = Inward
    ): Range? {
        if (range == null) {
            return null
        }

        // IMPORTANT: The "beforeAffinity" and "afterAffinity" need to be determined relative to
        // the start and end of the range, not the anchor and focus. This is because the start of
        // the range should "prefer" being before and the end of the range should "prefer" being
        // after, this way collapsed ranges don't "invert" when transformed.

        var beforeAffinity: TextDirection
        var afterAffinity: TextDirection

        if (affinity == Inward) {
            val isCollapsed = range.isCollapsed()
            if (range.isForward()) {
                beforeAffinity = Forward
                // A collapsed range gets the same affinity on both edges so its points stay
                // together and the range stays collapsed.
                afterAffinity = if (isCollapsed) Forward else Backward
            } else {
                beforeAffinity = Backward
                afterAffinity = if (isCollapsed) Backward else Forward
            }
        } else if (affinity == Outward) {
            if (range.isForward()) {
                // Outward makes both edges move away from the middle, so inserts at either edge
                // grow the range.
                beforeAffinity = Backward
                afterAffinity = Forward
            } else {
                beforeAffinity = Forward
                afterAffinity = Backward
            }
        } else {
            // Any other value, including null, applies one text direction to both edges; anything
            // but Forward means Backward.
            beforeAffinity = if (affinity == Forward) Forward else Backward
            afterAffinity = beforeAffinity
        }
        // Anchor and focus are moved separately; if either is removed the whole range becomes
        // null.
        val s = PointService.transform(range.anchor, op, beforeAffinity)
        val e = PointService.transform(range.focus, op, afterAffinity)

        return if (s == null || e == null) {
            null
        } else Range(s, e)
    }
}
