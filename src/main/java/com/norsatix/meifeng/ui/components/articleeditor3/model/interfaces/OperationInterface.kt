package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

/**
 * Contract for classifying operations and inverting them. The inverse of an operation undoes it
 * when applied after it.
 */
interface OperationInterface {
    /**
     * Check if a value implements the [Operation] interface.
     */
    fun isOperation(value: Any): Boolean

    /**
     * Check if a value is a list of [Operation] objects.
     */
    fun isOperationList(value: Any): Boolean

    /**
     * Check if a value is a [NodeOperation] object.
     */
    fun isNodeOperation(value: Any): Boolean

    /**
     * Check if a value is a selection operation.
     */
    fun isSelectionOperation(value: Any): Boolean

    /**
     * Check if a value is a text operation.
     */
    fun isTextOperation(value: Any): Boolean

    /**
     * Invert an operation.
     */
    fun inverse(op: Operation): Operation


}
