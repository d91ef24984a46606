package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

/**
 * [Operation] utilities.
 *
 * @category Operation
 */
interface OperationInterface {
    /**
     * Check if a value is a [Operation] object.
     */
    fun isOperation(value: Any): Boolean

    /**
     * Check if a value is a list of [Operation] objects.
     */
    fun isOperationList(value: Any): Boolean

    /**
     * Check if an operation is a [NodeOperation].
     */
    fun isNodeOperation(value: Any): Boolean

    /**
     * Check if an operation is a [SetSelectionOperation].
     */
    fun isSelectionOperation(value: Any): Boolean

    /**
     * Check if an operation is a text operation.
     */
    fun isTextOperation(value: Any): Boolean

    /**
     * Return the inverse of an operation.
     */
    fun inverse(op: Operation): Operation
}
