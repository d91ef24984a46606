/*
 * Global mutable maps, keyed by editor instance, that hold each editor's history wrapper and its
 * saving and merging flags.
 */
@file:JvmName("HistoryEditorKt")

package com.norsatix.meifeng.ui.components.articleeditor.history

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor

val HISTORY = mutableMapOf<BaseEditor, HistoryEditor>()

val SAVING: MutableMap<BaseEditor, Boolean> = mutableMapOf()

val MERGING = mutableMapOf<BaseEditor, Boolean?>()
