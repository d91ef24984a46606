/*
 * Transforms a range through one operation by transforming anchor and focus separately, each with
 * its own affinity derived from the range affinity. If either point is removed, the whole range
 * becomes null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

object RangeService {

    fun transform(
        range: Range?, op: Operation,
        affinity: RangeDirection? = Inward
    ) : Range? {
        if (range == null) return null
        // Inward keeps inserted text outside a forward expanded range: the anchor gets Forward and
        // the focus gets Backward. A collapsed range uses one direction for both points, so it
        // stays collapsed.
        var affs = if (affinity == Inward) {
            val isCollapsed = range.isCollapsed
            val isForward = range.isForward()
            if (isForward) {
                Pair(Forward, if(!isCollapsed) Backward else Forward)
            } else {
                Pair(Backward, if(!isCollapsed) Forward else Backward)
            }
        } else if (affinity == Outward) {
            val isForward = range.isForward()
            if (isForward) {
                Pair(Backward, Forward)
            } else {
                Pair(Forward, Backward)
            }
        } else {
            val a = if(affinity == Forward) Forward else Backward
            Pair(a, a)
        }

        val (anchorAff, focusAff) = affs
        val anchor = PointService.transform(range.anchor, op, anchorAff)
        val focus = PointService.transform(range.focus, op, focusAff)
        if (anchor == null || focus == null) return null

        return Range(anchor, focus)
    }
}
