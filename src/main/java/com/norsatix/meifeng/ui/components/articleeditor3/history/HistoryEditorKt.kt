@file:JvmName("HistoryEditorKt")

package com.norsatix.meifeng.ui.components.articleeditor3.history

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor

/**
 * Maps holding temporary state associated with each editor.
 */
internal val HISTORY: MutableMap<Editor, HistoryEditor> = mutableMapOf()

/**
 * Saving flags for upcoming operations
 */
internal val SAVING: MutableMap<Editor, Boolean?> = mutableMapOf()


/**
 * Merging flags for upcoming operations
 */
internal val MERGING: MutableMap<Editor, Boolean?> = mutableMapOf()
