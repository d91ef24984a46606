package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A `PointRef` is a point reference that keeps an updated reference to a point in a document as
 * operations are applied to it.
 */
interface PointRef {

    /**
     * A method that can stop the reference from being updated and return its current value.
     */
    fun unref(): Point?

    /**
     * A method that returns the current value.
     */
    var current: Point?

    /**
     * The text direction affinity to determine whether the point will be pushed forward or backward
     * in the case text is inserted directly at it.
     */
    var affinity: TextDirection

    /**
     * Lets a ref be destructured as (current, affinity) by the ref services.
     */
    operator fun component1(): Point? {
        return this.current
    }

    operator fun component2(): TextDirection {
        return this.affinity
    }
}
