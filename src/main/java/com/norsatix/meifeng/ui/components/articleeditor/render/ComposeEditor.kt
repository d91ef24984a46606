/*
 * Defines the editor contract for the Compose layer: it adds a range check over the base editor
 * and clipboard hooks for pasting and copying.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import androidx.compose.ui.platform.ClipboardManager
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range

interface ComposeEditor : BaseEditor {
    // Checks that both edges of the range point to existing paths
    fun hasRange(editor: ComposeEditor, range: Range): Boolean

    fun insertData(data: ClipboardManager)
    /**
     * Returns whether the clipboard content was inserted as a fragment.
     */
    fun insertFragmentData(data: ClipboardManager): Boolean

    fun insertTextData(data: ClipboardManager): Boolean
    /**
     * originEvent names the triggering action.
     */
    fun setFragmentData(data: ClipboardManager, originEvent: String)
}
