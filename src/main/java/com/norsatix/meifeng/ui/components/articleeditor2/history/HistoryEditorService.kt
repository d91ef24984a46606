package com.norsatix.meifeng.ui.components.articleeditor2.history

/**
 * Helpers to read and temporarily override whether an editor saves and merges
 * operations into its history.
 */
object HistoryEditorService {

    fun isMerging(editor: HistoryEditor): Boolean? {
        return MERGING[editor]
    }

    fun isSaving(editor: HistoryEditor): Boolean? {
        return SAVING[editor]
    }

    /**
     * Redo the most recently undone batch of operations.
     */
    fun redo(editor: HistoryEditor) {
        editor.redo()
    }

    /**
     * Forces merging off while fn runs, then restores the earlier value, so nested calls give back
     * the outer setting.
     */
    fun withoutMerging(editor: HistoryEditor, fn: () -> Unit) {
        val prev = isMerging(editor)
        MERGING[editor] = false
        fn()
        MERGING[editor] = prev
    }

    /**
     * Forces saving off while fn runs, then restores the earlier value.
     */
    fun withoutSaving(editor: HistoryEditor, fn: () -> Unit) {
        val prev = isSaving(editor)
        SAVING[editor] = false
        fn()
        SAVING[editor] = prev
    }
}
