/*
 * Holds static helpers for Compose editors: a lazily created node key lookup, thin forwarders to
 * the editor's clipboard methods, and a check that a range's endpoints exist.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import androidx.compose.ui.platform.ClipboardManager
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor as globalEditor

class ComposeEditorService {

    companion object {
        /**
         * Creates and stores a key the first time a node is seen, so repeated calls for the same
         * node return the same key. ComposeEditorImpl.apply reassigns entries in this same map
         * after edits.
         */
        fun findKey(editor: ComposeEditor, node: Node): Key {
            var key = NODE_TO_KEY.get(node)
            if (key == null) {
                key = Key()
                NODE_TO_KEY[node] = key
            }
            return key
        }

        /**
         * These wrappers only forward to the editor instance's own implementation.
         */
        fun insertData(editor: ComposeEditor, data: ClipboardManager) {
            editor.insertData(data)
        }

        fun insertFragmentData(editor: ComposeEditor, data: ClipboardManager): Boolean {
            return editor.insertFragmentData(data)
        }

        fun insertTextData(editor: ComposeEditor, data: ClipboardManager): Boolean {
            return editor.insertTextData(data)
        }

        fun setFragmentData(editor: ComposeEditor, data: ClipboardManager, originEvent: String) {
            editor.setFragmentData(data, originEvent)
        }

        fun hasRange(editor: ComposeEditor, range: Range): Boolean {
            // A range is valid only when both its anchor path and its focus path resolve in the
            // document.
            val (anchor, focus) = range
            return globalEditor.hasPath(editor, anchor.path) && globalEditor.hasPath(
                editor,
                focus.path
            )
        }
    }

}
