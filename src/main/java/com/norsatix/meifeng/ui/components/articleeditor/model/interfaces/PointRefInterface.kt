package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Implementations update the ref in place and return nothing.
 */
interface PointRefInterface {
    /**
     * Transform the point ref's current value by an operation.
     */
    fun transform(ref: PointRef, op: Operation)
}
