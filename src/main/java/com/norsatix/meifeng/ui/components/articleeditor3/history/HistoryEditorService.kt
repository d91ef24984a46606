package com.norsatix.meifeng.ui.components.articleeditor3.history

/**
 * Flags are held per editor in shared maps. A null value means no override, so apply falls back to
 * its own rules.
 */
object HistoryEditorService {
    /**
     * Get the merge flag's current value.
     */
    fun isMerging(editor: HistoryEditor): Boolean? {
        return MERGING[editor]
    }

    /**
     * Get the saving flag's current value.
     */
    fun isSaving(editor: HistoryEditor): Boolean? {
        return SAVING[editor]
    }

    /**
     * Redo the last operation in the history.
     */
    fun redo(editor: HistoryEditor) {
        editor.redo()
    }


    /**
     * Apply a series of changes inside a synchronous `fn`, without merging any of
     * the new operations into previous save point in the history.
     */
    fun withoutMerging(editor: HistoryEditor, fn: () -> Unit) {
        val prev = isMerging(editor)
        // The previous value, possibly null, is restored after fn, so nested calls give the outer
        // setting back on exit.
        MERGING[editor] = false
        fn()
        MERGING[editor] = prev
    }

    /**
     * Apply a series of changes inside a synchronous `fn`, without saving any of
     * their operations into the history.
     */
    fun withoutSaving(editor: HistoryEditor, fn: () -> Unit) {
        val prev = isSaving(editor)
        // Every apply run while fn executes on this editor skips recording. The prior flag is
        // restored afterwards.
        SAVING[editor] = false
        fn()
        SAVING[editor] = prev
    }
}
