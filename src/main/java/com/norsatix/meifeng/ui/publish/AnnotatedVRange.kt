/*
 * A range that carries a value of type T. Merging needs both values to be equal and the ranges to
 * intersect, and the result keeps this range's value.
 */
package com.norsatix.meifeng.ui.publish

class AnnotatedVRange<T>(override val start: Int, override val endExclusive: Int, val value: T): AnnotatedRange(start, endExclusive) {

    fun merge(other: AnnotatedVRange<T>): AnnotatedVRange<T> {
        if (value != other.value)
            throw IllegalArgumentException("AnnotatedVRanges value should equal before call merge")
        if (!intersect(other))
            throw IllegalArgumentException("AnnotatedRanges should be intersect before call merge")

        return AnnotatedVRange(minOf(start, other.start), maxOf(endExclusive, other.endExclusive), value)
    }
}
