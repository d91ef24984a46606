package com.norsatix.meifeng.ui.components.articleeditor2.ui.article.input

import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextInputSession

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.deleteBackward
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.deleteForward
import com.norsatix.meifeng.ui.components.articleeditor2.model.transforms.insertText

/**
 * Both buffers hold the same Editor reference after reset, so edits made through mBuffer are also
 * visible through mBufferState.
 */
internal class EditProcessor {
    /**
     * The current editing buffer.
     *
     * This buffer is initialized by [reset] method, updated with [apply] method, and returned by
     * [apply] method.
     */
    // TODO 修改成 mutable buffer
    internal lateinit var mBuffer: Editor
        private set

    /**
     * The editor state given to [reset], returned by [toArticleEditorValue].
     */
    // TODO 修改成 mutable buffer
    internal lateinit var mBufferState: Editor
        private set

    /**
     * Reset the internal state to start new session of text editing.
     *
     * @param value an initial value of the editor buffer.
     */
    fun reset(value: Editor, textInputSession: TextInputSession?) {
        // Must run before apply or toArticleEditorValue; reading either lateinit property earlier
        // throws.
        mBufferState = value
        mBuffer = value
        // TODO 使用 MutableBuffer 数据类
    }

    /**
     * Called when a platform text editing command is issued.
     *
     * @param editCommands a list of edit commands.
     * @return a new editing buffer that can be used to update editable text buffer.
     */
    fun apply(editCommands: List<EditCommand>): Editor {
        // Commands are applied in list order against the same buffer, so later commands see the
        // effects of earlier ones.
        for (command in editCommands) {
            when (command) {
                is CommitTextCommand -> {
                    val text = command.text
                    val newCursorPosition = command.newCursorPosition

                    // Inserts at the current selection of the buffer; newCursorPosition is read
                    // but not used.
                    insertText(mBuffer, text, null)

                    // TODO 处理 newCursorPosition
                }
                is SetComposingTextCommand -> {
                    // TODO 处理 setComposingTextCommand
                }
                is FinishComposingTextCommand -> {
                    // TODO 处理 FinishComposingTextCommand
                }
                is DeleteSurroundingTextInCodePointsCommand -> {}
                is SetComposingRegionCommand -> {
                    // TODO 处理 SetComposingRegionCommand
                }
                is DeleteSurroundingTextCommand -> {
                    val editor = mBuffer
                    // With no selection there is nothing to delete, so this command is skipped and
                    // the loop moves on.
                    val range = editor.selection ?: continue

                    // An expanded selection is removed as a whole; at a caret the requested number
                    // of characters after it, then before it, are deleted.
                    if (range.isExpanded) editor.deleteFragment(Backward)
                    else {
                        repeat(command.lengthAfterCursor) { editor.deleteForward() }
                        repeat(command.lengthBeforeCursor) { editor.deleteBackward() }
                    }
                }
                is DeleteAllCommand -> {}
                is SetSelectionCommand -> {}
                is BackspaceCommand -> {
                    println("BackspaceCommand: $command")
                }
                is MoveCursorCommand -> {}

                else -> Error("Unknown EditCommand: $command")
            }
        }

        // The returned Editor is the same instance that was mutated in place.
        return mBuffer
    }

    /**
     * Returns the editor state given to [reset].
     */
    fun toArticleEditorValue(): Editor {
        return mBufferState
    }
}
