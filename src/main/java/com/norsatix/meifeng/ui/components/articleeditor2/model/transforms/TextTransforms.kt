/*
 * Declares the text editing operations delete, insertFragment and insertText. Each takes the
 * editor, and its options object defaults to null so callers can leave it out.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node

interface TextTransforms {
    fun delete(editor: Editor, options: TransformsTextDeleteOptions? = null)
    fun insertFragment(
        editor: Editor,
        fragment: Array<Node>,
        options: TransformsTextInsertFragmentOptions? = null,
    )

    fun insertText(editor: Editor, text: String, options: TransformsTextInsertTextOptions? = null)
}
