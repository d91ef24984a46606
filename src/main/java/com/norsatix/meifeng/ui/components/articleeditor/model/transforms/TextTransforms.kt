/*
 * Declares the text edits on an editor: deleting content, inserting an array of nodes as a
 * fragment, and inserting a string, each with options that default to null.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node

interface TextTransforms {
    fun delete(
        editor: BaseEditor,
        options: TransformsTextDeleteOptions? = null
    )

    fun insertFragment(
        editor: BaseEditor,
        fragment: Array<Node>,
        options: TransformsTextInsertFragmentOptions? = null
    )

    fun insertText(
        editor: BaseEditor, text: String,
        options: TransformsTextInsertTextOptions? = null
    )
}
