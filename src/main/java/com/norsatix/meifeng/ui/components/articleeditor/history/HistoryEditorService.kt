/*
 * Keeps per-editor merging and saving flags in MERGING and SAVING; the is-getters read them and
 * the without-helpers force a flag to false while a callback runs, then restore it.
 */
package com.norsatix.meifeng.ui.components.articleeditor.history

/**
 * [HistoryEditor] with helpers.
 */
object HistoryEditorService {

    fun isMerging(editor: HistoryEditor): Boolean? = MERGING.get(editor) as Boolean?

    fun isSaving(editor: HistoryEditor): Boolean? = SAVING.get(editor) as Boolean?


    fun redo(editor: HistoryEditor) {
        editor.redo()
    }


    fun withoutMerging(editor: HistoryEditor, fn: () -> Unit) {
        val prev = isMerging(editor)

        MERGING.put(editor, false)
        fn()
        MERGING.put(editor, prev)
    }

    fun withoutSaving(editor: HistoryEditor, fn: () -> Unit) {
        val prev = isSaving(editor)

        SAVING.put(editor, false)
        fn()
        // An absent earlier flag is removed rather than stored as null, unlike withoutMerging,
        // which puts the earlier value back as it was.
        if (prev == null) SAVING.remove(editor) else SAVING.put(editor, prev)
    }
}
