/*
 * Holds a selection as an anchor and a focus point that may be in either order. edges() puts them
 * in document order, and start, end, includes and intersection build on it. Builder gives a
 * mutable copy whose isNull flag turns the result into null.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class Range(
    val anchor: Point,
    val focus: Point
) : Location {

    /**
     * A collapsed range with both ends at the same point.
     */
    constructor(offset: Point) : this(offset, offset)

    var min: Int = 0
    private set

    var max: Int = 0
    private set

    companion object {
        val Zero = Range(Point.zero, Point.zero)
    }


    val start: Point
        get() = edges().first

    val end: Point
        get() = edges().second

    /**
     * Returns (start, end) in document order, or (end, start) when reverse is true; a backward
     * range whose anchor is after its focus yields focus to anchor.
     */
    fun edges(reverse: Boolean = false) =
        if (isBackward() == reverse) anchor to focus else focus to anchor

    /**
     * Two ranges count as overlapping when either endpoint of the target lies inside this range,
     * or the target starts strictly before and ends strictly after it.
     */
    fun includes(target: Location): Boolean {
        return when (target) {
            is Range -> {
                if (includes(target.anchor) || includes(target.focus))
                    true
                else {
                    val (rs, re) = edges()
                    val (ts, te) = target.edges()
                    ts.isBefore(rs) && te.isAfter(re)
                }
            }
            else -> {
                val (start, end) = edges()
                // A Point is compared as a full point, while a Path is compared only against the
                // paths of the edges, so offsets are ignored.
                val s = if (target is Point) target.compare(start) >= 0 else (target as Path).compare(start.path) >= 0
                val e = if (target is Point) target.compare(end) <= 0 else (target as Path).compare(end.path) <= 0

                s && e
            }
        }
    }

    fun isBackward() = anchor.isAfter(focus)

    fun isCollapsed() = anchor == focus

    fun isExpanded() = !isCollapsed()

    fun isForward() = !isBackward()

    /**
     * Takes the later of the two starts and the earlier of the two ends, giving null when no
     * overlap is left. For example, [2,8] and [5,12] give [5,8].
     */
    fun intersection(another: Range): Range? {
        var (intersectionStart, intersectionEnd) = edges()
        val (s, e) = another.edges()
        if (intersectionStart.isBefore(s))
            intersectionStart = s
        if (!intersectionEnd.isBefore(e))
            intersectionEnd = e
        return if (!intersectionEnd.isBefore(intersectionStart))
            Range(intersectionStart, intersectionEnd)
        else
            null
    }

    fun points() = anchor to focus

    /**
     * Mutable copy of a range's four components; setting isNull makes toRange return null.
     */
    class Builder(r: Range) {
        var anchorPath: Path = r.anchor.path
        var anchorOffset: Int = r.anchor.offset
        var focusPath: Path = r.focus.path
        var focusOffset: Int = r.focus.offset
        var isNull: Boolean  = false

        fun toRange(): Range? {
            if(isNull)
                return null

            return Range(Point(anchorPath, anchorOffset), Point(focusPath, focusOffset))
        }
    }
}
