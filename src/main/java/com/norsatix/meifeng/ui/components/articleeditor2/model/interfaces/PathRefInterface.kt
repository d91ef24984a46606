package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * The `PathRef` interface.
 *
 * Path references keep a specific path in a ref up to date as operations
 * are applied to the editor.
 *
 */
interface PathRefInterface {
    /**
     * Transforms the ref based on an operation.
     */
    fun transform(ref: PathRef, op: Operation)
}
