package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * Type checks and undo for editor operations. Applying inverse(op) after op should bring the
 * document and selection back to how they were before op.
 */
interface OperationInterface {
    /**
     * 判断值是否是操作
     * @param value  The value to check.
     * @return True if the value is an operation, false otherwise.
     */
    fun isOperation(value: Any): Boolean

    /**
     * Check of a value is a `NodeOperation` object.
     */

    fun isNodeOperation(value: Any): Boolean

    /**
     * 判断值是否是一个操作列表。
     * @param value  The value to check.
     * @return True if the value is an operation list, false otherwise.
     */
    fun isOperationList(value:Any): Boolean

    /**
     * Check of a value is a `SelectionOperation` object.
     */
    fun isSelectionOperation(value:Any): Boolean

    /**
     * Check of a value is a `TextOperation` object.
     */
    fun isTextOperation(value: Any): Boolean

    /**
     * Get the inverse of an operation, for undo.
     */
    fun inverse(op: Operation): Operation
}
