package com.norsatix.meifeng.ui.components.articleeditor2.history

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor

/**
 * `HistoryEditor` adds simple `undo` and `redo` helpers to track operation history.
 */
interface HistoryEditor : Editor {

    /**
     * The undo and redo history of the editor.
     */
    val history: History

    /**
     * Redo the most recently undone batch of operations.
     */
    fun redo()

    /**
     * Undo the most recent batch of operations.
     */
    fun undo()
}
