/*
 * Global per-editor maps; SAVING and MERGING hold the overrides HistoryEditorService reads, with
 * null meaning no override.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.history

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor

val HISTORY: MutableMap<Editor, HistoryEditor> =
    LinkedHashMap()

val SAVING: MutableMap<Editor, Boolean?> = LinkedHashMap()

val MERGING: MutableMap<Editor, Boolean?> = LinkedHashMap()
