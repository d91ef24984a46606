package com.norsatix.meifeng.ui.components.articleeditor2.history

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Operation

/**
 * `History` objects keep track of the operations that have been applied or undone over time.
 * So that you can replay them forwards or backwards. They are stacks, so to get to the next
 * operation you pop from them and push onto the other one.
 */
interface History {

    /**
     * Undos: Batches of operations that can be undone, in ordinal order.
     */
    val undos: MutableList<MutableList<Operation>>

    /**
     * Redos: Batches of operations that can be redone, in ordinal order.
     */
    var redos: MutableList<MutableList<Operation>>
}
