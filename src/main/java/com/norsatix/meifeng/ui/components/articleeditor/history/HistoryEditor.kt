/*
 * Editor contract that adds undo and redo over a History of operation batches.
 */
package com.norsatix.meifeng.ui.components.articleeditor.history

import com.norsatix.meifeng.ui.components.articleeditor.render.ComposeEditor

interface HistoryEditor : ComposeEditor {
    val history: History
    fun redo()
    fun undo()
}
