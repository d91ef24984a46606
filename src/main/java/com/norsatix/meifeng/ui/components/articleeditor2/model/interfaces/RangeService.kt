/*
 * Moves both ends of a range through PointService. The range affinity is first turned into a text
 * direction for each end, based on the range's order and whether it is collapsed. The range is
 * lost if either end is lost.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

object RangeService{

    fun transform(range: Range?, op: Operation, affinity: RangeDirection? = Inward): Range? {
        if (range == null) return null

        var affinityStart: TextDirection
        var affinityEnd: TextDirection
        // Inward pushes the start forward and keeps the end back, so text inserted at either edge
        // stays outside the range. A collapsed range gives both ends the same direction.
        if (affinity == Inward) {
            val isCollapsed = range.isCollapsed()

            if (range.isForward()) {
                affinityStart = Forward
                affinityEnd = if (isCollapsed) affinityStart else Backward
            } else {
                affinityStart = Backward
                affinityEnd = if (isCollapsed) affinityStart else Forward
            }
        }
        else if (affinity == Outward) {
            if (range.isForward()) {
                affinityStart = Backward
                affinityEnd = Forward
            } else {
                affinityStart = Forward
                affinityEnd = Backward
            }
        }
        else {
            // Any other value, null included, applies one direction to both ends, and anything but
            // Forward becomes Backward.
            affinityStart = if (affinity == Forward) Forward else Backward
            affinityEnd = affinityStart
        }

        val anchor = PointService.transform(range.anchor, op, affinityStart)
        val focus = PointService.transform(range.focus, op, affinityEnd)
        return if (anchor == null || focus == null) null else Range(anchor, focus)
    }
}
