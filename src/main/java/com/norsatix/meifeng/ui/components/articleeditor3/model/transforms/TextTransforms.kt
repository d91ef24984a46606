/*
 * Declares text edits: deleting, inserting a fragment of nodes and inserting a string. Options
 * default to null, and overrides such as Transforms inherit these defaults, so callers may omit
 * them.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node

/**
 * @Title: TextTransforms.kt
 * @Package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms
 * @Description: 文本操作集合
 */
interface TextTransforms {
    fun delete(editor: Editor, options: TransformsTextDeleteOptions? = null)
    fun insertFragment(editor: Editor, fragment: Array<Node>, options: TransformsTextInsertFragmentOptions? = null)
    fun insertText(editor: Editor, text: String, options: TransformsTextInsertTextOptions? = null)
}
