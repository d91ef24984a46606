package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * The `PointRef` interface.
 *
 * Point references keep a specific point in a ref up to date as operations
 * are applied to the editor.
 *
 */
interface PointRefInterface {
    /**
     * Transforms the ref based on an operation.
     */
    fun transform(ref: PointRef, op: Operation)
}
