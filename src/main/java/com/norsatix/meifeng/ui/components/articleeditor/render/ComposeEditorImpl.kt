/*
 * Wraps a base editor so that node keys stay attached across document edits, and handles clipboard
 * pasting. apply records path and key pairs near the edited node before delegating, then rebinds
 * those keys to whatever nodes occupy the paths afterward, in the shared NODE_TO_KEY map. Pasted
 * plain text is split into lines and inserted with a node split between them. Range checks are
 * forwarded to ComposeEditorService.
 */
package com.norsatix.meifeng.ui.components.articleeditor.render

import androidx.compose.ui.platform.ClipboardManager
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.InsertNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SetSelectionOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor as globalEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.Transforms
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.TransformsSplitNodesOptions

/**
 * Every BaseEditor member not overridden here is forwarded to the wrapped editor.
 */
open class ComposeEditorImpl(private val editor: BaseEditor) : BaseEditor by editor, ComposeEditor {

    override fun apply(operation: Operation) {
        // The pairs must be gathered before editor.apply, while the paths still refer to the
        // pre-edit tree.
        val matches = mutableListOf<kotlin.Pair<Path, Key>>()

        when (operation) {
            is InsertTextOperation -> {
                matches.addAll(getMatches(this, operation.path))
            }

            is RemoveTextOperation -> {
                matches.addAll(getMatches(this, operation.path))
            }

            is SetNodeOperation -> {
                matches.addAll(getMatches(this, operation.path))
            }

            is SplitNodeOperation -> {
                matches.addAll(getMatches(this, operation.path))
            }

            is SetSelectionOperation -> {
                // A selection change releases any stored user selection through unref and drops
                // the entry for this editor.
                EDITOR_TO_USER_SELECTION[editor]?.unref()
                EDITOR_TO_USER_SELECTION.remove(editor)
            }

            is InsertNodeOperation -> {
                // Node inserts and removes gather matches at the parent, because the node at the
                // path itself appears or disappears.
                matches.addAll(getMatches(this, operation.path.parent()))
            }

            is RemoveNodeOperation -> {
                matches.addAll(getMatches(this, operation.path.parent()))
            }

            is MergeNodeOperation -> {
                // A merge gathers matches at the previous sibling's path.
                matches.addAll(getMatches(this, operation.path.previous()))
            }

            is MoveNodeOperation -> {
                // Matches are gathered under the deepest common ancestor of the old and new
                // parents. For example, parents [0,1] and [0,2] give [0].
                val commonPath = operation.path.parent().common(operation.newPath.parent())
                matches.addAll(getMatches(this, commonPath))
            }
        }

        // After this call, the document and paths reflect the operation.
        editor.apply(operation)

        for (match in matches) {
            val (path, key) = match
            // Looks up the node now at each recorded path so that it inherits the old key and
            // keeps its identity across the edit.
            val (node: Node, _) = globalEditor.node(this, path)
            NODE_TO_KEY[node] = key
        }
    }

    override fun setFragmentData(data: ClipboardManager, originEvent: String) {
        val editor = this
        // With no selection, nothing is copied.
        val selection = editor.selection ?: return

        val (start, end) = selection.edges()
        val startVoid = globalEditor.void_(editor, EditorVoidOptions(at = start.path))
        globalEditor.void_(editor, EditorVoidOptions(at = end.path))

        // A collapsed selection copies nothing unless its start lies inside a void node.
        if (selection.isCollapsed() && startVoid == null) {
            return
        }

        throw NotImplementedError()
    }

    override fun insertData(data: ClipboardManager) {
        // Pasting goes through plain-text insertion only, and the result is discarded.
        insertTextData(data)
    }

    override fun insertFragmentData(data: ClipboardManager): Boolean {
        data.text
        throw NotImplementedError()
    }

    override fun insertTextData(data: ClipboardManager): Boolean {
        // Returns false when the clipboard holds no text.
        val text = data.text ?: return false

        // Accepts all three line-ending styles. For example, "a\r\nb\nc" gives ["a","b","c"].
        // Empty text gives [""], so nothing visible is inserted, yet the method still returns
        // true.
        val lines = text.split("\r\n", "\r", "\n")
        var split = false

        for (line in lines) {
            // Splits before every line except the first, so two lines produce exactly one new
            // block.
            if (split == true) {
                Transforms.splitNodes(
                    this, TransformsSplitNodesOptions(
                        always = true
                    )
                )
            }

            split = true
            insertText(line)
        }

        return true
    }


    /**
     * hasRange checks the editor passed in, which need not be this instance.
     */
    override fun hasRange(editor: ComposeEditor, range: Range): Boolean {
        return ComposeEditorService.hasRange(editor, range)
    }
}
