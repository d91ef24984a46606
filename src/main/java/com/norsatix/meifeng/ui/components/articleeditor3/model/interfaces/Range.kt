package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import androidx.compose.runtime.Immutable

/**
 * A Slate range is an object that represents two points that are logical start and end points in the document.
 *
 * At any point, let's define:
 * anchor: The 'anchor' point in the range, which represents where a selection started.
 * focus: The 'focus' point in the range, which represents where a selection ended, and is what moves when you press the arrow keys.
 * start: The start point in the range, which is the point nearest the beginning of the document.
 * end: The end point in the range, which is the point nearest the end of the document.
 */
@Immutable
data class Range(
    val anchor: Point,
    val focus: Point
) : Location {

    /**
     * Nothing in this class assigns max or min, so they remain 0.
     */
    var max: Int = 0
        private set

    var min: Int = 0
        private set

    constructor(offset: Point) : this(offset, offset)


    val end: Point
        get() = edges().second

    /**
     * Equality check on the points of both ranges.
     *
     * Slate implementation:
     * ```typescript
     * export const equals = (range: Range, another: Range): boolean => {
     *   return (
     *     Point.equals(range.anchor, another.anchor) &&
     *     Point.equals(range.focus, another.focus)
     *   )
     * }
     * ```
     *
     * @param another
     * @return True, if points of both ranges are equal
     */
    override fun equals(another: Any?): Boolean {
        // equals compares only anchor and focus, matching hashCode below, so max and min take no
        // part.
        if (this === another) return true
        if (another !is Range) return false
        return anchor == another.anchor && focus == another.focus
    }

    /**
     * Check if a range includes a point or range.
     *
     * @param target
     * @return
     */
    fun includes(target: Location): Boolean {
        if (target is Range) {
            // Any endpoint of target inside this range counts as overlap, so partly overlapping
            // ranges return true.
            if (includes(target.anchor) || includes(target.focus)) {
                return true
            }

            val (start, end) = edges()
            val (startAnother, endAnother) = target.edges()

            // Reached only when neither endpoint is inside: the target is included only when it
            // strictly contains this range.
            return (startAnother.isBefore(start) && endAnother.isAfter(end))
        }

        val (start, end) = edges()
        var isAfterStart = false
        var isBeforeEnd = false

        if (target is Point) {
            isAfterStart = target.compare(start) >= 0
            isBeforeEnd = target.compare(end) <= 0
        } else {
            // Any Location other than Range or Point is cast to Path and fails here if it is not
            // one.
            val path = target as Path
            // A path is compared against the edge paths only, so offsets are ignored.
            isAfterStart = (path.compare(start.path) >= 0)
            isBeforeEnd = (path.compare(end.path) <= 0)
        }

        return isAfterStart && isBeforeEnd
    }

    /**
     * Compute the intersection of a range with another.
     *
     * @param another
     * @return
     */
    fun intersection(another: Range): Range? {
        val (start, end) = edges()
        val (startAnother, endAnother) = another.edges()
        // The later of the two starts and the earlier of the two ends; if they cross, the ranges
        // do not overlap.
        val s = if (start.isBefore(startAnother)) startAnother else start
        val e = if (end.isBefore(endAnother)) end else endAnother
        if (e.isBefore(s)) return null
        return Range(s, e)
    }

    /**
     * Indicates whether the range's focus point precedes its anchor point.
     *
     * @return Boolean
     */
    val isBackward: Boolean get() {
        // A collapsed range is not backward, so isForward is true for it.
        return anchor.isAfter(focus)
    }

    /**
     * Check if a range is empty, in which case it's anchor and focus points will be equal.
     *
     * @return Boolean
     */
    val isCollapsed: Boolean get() {
        return anchor == focus
    }

    /**
     * Check if a range is expanded, in which case it's anchor and focus points will not be equal.
     *
     * @return Boolean
     */
    val isExpanded: Boolean get() {
        return !isCollapsed
    }

    /**
     * Indicates whether the range's focus point follows its anchor point.
     *
     * @return Boolean
     */
    fun isForward(): Boolean {
        return !isBackward
    }

    fun points(): Pair<Point, Point> {
        return Pair(anchor, focus)
    }

    override fun hashCode(): Int {
        var result = anchor.hashCode()
        result = 31 * result + focus.hashCode()
        return result
    }

    val start: Point
        get() = edges().first

    fun edges(reverse: Boolean = false): Pair<Point, Point> {
        // With reverse false this gives start then end; with reverse true it gives end then start.
        return if (isBackward == reverse) Pair(anchor, focus) // start -> end : end -> start
        else Pair(focus, anchor)
    }

    companion object {
        private val Zero = Range(Point.Zero, Point.Zero)

        fun getZero() = Zero
    }


    /**
     * Mutable copy of a range; setting isNull makes toRange give null.
     */
    class Builder(r: Range) {
        var anchorPath = r.anchor.path
        var anchorOffset = r.anchor.offset
        var focusPath = r.focus.path
        var focusOffset = r.focus.offset
        var isNull = false


        fun toRange(): Range? {
            return if (isNull) {
                null
            } else {
                Range(
                    anchor = Point(path = anchorPath, offset = anchorOffset),
                    focus = Point(path = focusPath, offset = focusOffset)
                )
            }
        }
    }
}
