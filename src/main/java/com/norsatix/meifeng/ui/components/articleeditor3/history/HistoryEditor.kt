package com.norsatix.meifeng.ui.components.articleeditor3.history

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor

/**
 * [HistoryEditor] contains helpers for history operations.
 */
interface HistoryEditor : Editor {
    /**
     * The history stack.
     */
    val history: History

    /**
     * Redo the last operation in the history.
     */
    fun redo()

    /**
     * Undo the last operation.
     */
    fun undo()
}
