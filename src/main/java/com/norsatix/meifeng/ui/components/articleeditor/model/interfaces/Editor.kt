/*
 * Exposes one shared EditorImpl as Editor; emptyEditor() returns the same BaseEditorImpl instance
 * on every call.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

import com.norsatix.meifeng.ui.components.articleeditor.model.BaseEditorImpl

val Editor: EditorInterface = EditorImpl()

private val EmptyEditor: BaseEditor = BaseEditorImpl()

fun emptyEditor(): BaseEditor = EmptyEditor
