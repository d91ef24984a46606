package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * A `RangeRef` is a range reference that keeps an updated reference to a range in a document as
 * operations are applied to it.
 */
interface RangeRef {

    /**
     * A method that can stop the reference from being updated and return its current value.
     */
    fun unref(): Range?

    /**
     * A method that returns the current value.
     */
    var current: Range?

    /**
     * The range affinity to determine whether the range will be expanded or contracted when text is
     * inserted directly at its edges.
     */
    var affinity: RangeDirection


    /**
     * Lets a ref be destructured as (range, affinity) by the ref services.
     */
    operator fun component1(): Range? {
        return this.current
    }

    operator fun component2(): RangeDirection {
        return this.affinity
    }

}
