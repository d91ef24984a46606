package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A range of a document between two points.
 */
data class Range(val anchor: Point, val focus: Point) : Location {

    constructor(offset: Point): this(offset, offset)

    /**
     * Get the edges of the range, in the order that they occur in the document.
     * Optionally specifiy the `reverse: true` flag to get them in the reverse order.
     */
    fun edges(reverse: Boolean = false): Pair<Point, Point> {
        // True when the anchor already lies in the requested order, so anchor is returned first.
        val isReverse = isBackward() == reverse
        return if(isReverse)  Pair(anchor, focus) else Pair(focus, anchor)
    }

    /**
     * The edge point of the range that occurs at the end document order.
     */
    val end: Point get() = edges().second

    override fun equals(other: Any?): Boolean {
        return if(super.equals(other)){
            true
        }else if (other !is Range){
            false
        }else{
            anchor == other.anchor && focus == other.focus
        }
    }

    /**
     * Check if the range includes a `target` range, which can be a [Path] a [Point] or another [Range].
     */
    fun includes(target: Location): Boolean {
        if (target is Range) {
            // Either endpoint inside this range is enough; otherwise the target must strictly
            // surround neither edge and be enclosed.
            if (includes(target.anchor) || includes(target.focus)) {
                return true
            }
            val (rs, re) = edges()
            val (start, end) = target.edges()
            // Otherwise the target is included only when it strictly contains this range.
            return start.isBefore(rs) && end.isAfter(re)
        }
        val (s, e) = edges()
        var isAfterStart = false
        var isBeforeEnd = false
        when (target) {
            is Point -> {
                isAfterStart = target.compare(s) >= 0
                isBeforeEnd = target.compare(e) <= 0
            }
            is Path -> {
                // For a path only the edge paths count, so any offset within the edge nodes is
                // included.
                isAfterStart = target.compare(s.path) >= 0
                isBeforeEnd = target.compare(e.path) <= 0
            }
        }
        return isAfterStart && isBeforeEnd
    }

    /**
     * calc intersection range
     * */
    fun intersection(another : Range) : Range?{
        val (s1,e1) = edges()
        val (s2,e2) = another.edges()
        // The later of the two starts and the earlier of the two ends bound the overlap; a null
        // result means no overlap, while touching ranges give a collapsed range.
        val s = if(s1.isBefore(s2)) s2 else s1
        val e = if(e1.isBefore(e2)) e1 else e2
        return if(e.isBefore(s)) null else Range(s,e)
    }

    /**
     * Check if the range is backward, meaning the anchor point comes after the focus point in document order.
     */
    fun isBackward() = anchor.isAfter(focus)

    /**
     * Check if the range is collapsed, such that the anchor and focus points are the same.
     */
    fun isCollapsed() = anchor == focus

    /**
     * Check if the range is expanded.
     *
     * Returns true if the anchor and focus points are different.
     */
    fun isExpanded() = !isCollapsed()

    /**
     * Check if the range is forward, meaning the anchor point comes before the focus point in the document order.
     */
    fun isForward() = !isBackward()

    /**
     * Get the start and end points of the range.
     */
    fun points(): Pair<Point, Point> {
        val (anchor, focus) = this
        return Pair(anchor, focus)
    }

    /**
     * The edge point of the range that occurs at the start document order.
     */
    val start: Point  get() = edges().first


    fun getMin() : Int{return 0}
    fun getMax() : Int{return 0}

    /**
     * Mutable copy of a range; setting isNull makes toRange return null.
     */
    class Builder(r : Range){
        var isNull = false
        var anchorPath = r.anchor.path
        var anchorOffset = r.anchor.offset
        var focusPath = r.focus.path
        var focusOffset = r.focus.offset

        fun toRange() : Range?{
            return if(isNull) null else Range(Point(anchorPath, anchorOffset), Point(focusPath, focusOffset))
        }
    }

    companion object {
        val Zero = Range(Point.Zero, Point.Zero)
    }
}
