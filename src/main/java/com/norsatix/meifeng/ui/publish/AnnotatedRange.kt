/*
 * Half-open integer ranges [start, endExclusive) that test overlap and merge into their covering
 * span. A range may be empty, but construction rejects start > endExclusive.
 */
package com.norsatix.meifeng.ui.publish

import kotlin.ranges.OpenEndRange

open class AnnotatedRange(override val start: Int, override val endExclusive: Int): OpenEndRange<Int> {

    init {
        if (start > endExclusive)
            throw IllegalArgumentException("In AnnotatedRange start should less or equal to endExclusive")
    }

    /**
     * An empty range intersects only when its start lies inside the other, e.g. [3,3) with [0,5),
     * so two empty ranges never intersect. Touching non-empty ranges such as [0,3) and [3,5) don't
     * intersect either.
     */
    fun intersect(other: AnnotatedRange): Boolean {
        if (isEmpty())
            return other.contains(start)
        if (other.isEmpty())
            return contains(other.start)
        return endExclusive > other.start && other.endExclusive > start
    }

    fun merge(other: AnnotatedRange): AnnotatedRange {
        if (!intersect(other))
            throw IllegalArgumentException("AnnotatedRanges should be intersect before call merge")
        // E.g. [0,3) merged with [2,6) gives [0,6).
        return AnnotatedRange(minOf(start, other.start), maxOf(endExclusive, other.endExclusive))
    }
}
