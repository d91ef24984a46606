package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Implementations update the ref in place and return nothing.
 */
interface RangeRefInterface {
    /**
     * Transform the range ref's current value by an operation.
     */
    fun transform(ref: RangeRef, op: Operation)
}
