/*
 * Applies a list of Compose input edit commands to one BaseEditor in the given order. reset stores
 * that editor in both buffer fields. apply then sends committed text to Transforms.insertText, and
 * sends surrounding-text deletion to Transforms.delete or to per-character deletes, before
 * returning the editor. Both fields hold the same reference, so toArticleEditorValue returns the
 * editor that apply changed. reset must run first, because reading either lateinit field before it
 * throws.
 */
package com.norsatix.meifeng.ui.components.articleeditor.ui.article.input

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

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Character
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.Transforms

/** Applies [EditCommand]s to a [BaseEditor].  */
class EditProcessor {

    // This is the current editing buffer that the processor is working on.
    internal lateinit var mBuffer: BaseEditor
        private set

    // This is the current editing buffer state that the processor holds.
    internal lateinit var mBufferState: BaseEditor
        private set

    /**
     * Both fields receive the same reference, not a copy, so any change made through mBuffer is
     * also visible through mBufferState.
     */
    fun reset(value: BaseEditor, textInputSession: TextInputSession?) {
        mBufferState = value
        mBuffer = value
    }

    /**
     * The editor is changed in place and returned; commands run in list order, so a later command
     * sees the state left by earlier ones.
     */
    fun apply(editCommands: List<EditCommand>): BaseEditor {
        for (command in editCommands) {
            when (command) {
                is DeleteSurroundingTextInCodePointsCommand -> {
                }

                is FinishComposingTextCommand,
                is SetSelectionCommand,
                is BackspaceCommand,
                is MoveCursorCommand,
                is DeleteAllCommand -> {
                }

                is SetComposingRegionCommand,
                is SetComposingTextCommand -> {
                }

                is CommitTextCommand -> {
                    val text = command.text
                    val newCursorPosition = command.newCursorPosition
                    // The text goes into whatever selection or caret mBuffer currently holds.
                    Transforms.insertText(mBuffer, text)
                }

                is DeleteSurroundingTextCommand -> {
                    // An expanded selection is removed as a whole; at a caret the requested number
                    // of characters after it, then before it, are deleted.
                    if (mBuffer.selection?.isExpanded() == true) Transforms.delete(mBuffer)
                    else {
                        // A zero length makes repeat run no times, so lengthAfterCursor 0 with
                        // lengthBeforeCursor 2 only removes the two characters before the caret.
                        repeat(command.lengthAfterCursor) { mBuffer.deleteForward(Character) }
                        repeat(command.lengthBeforeCursor) { mBuffer.deleteBackward(Character) }
                    }
                }

                else -> {
                    Error("Unknown EditCommand: $command")
                }
            }
        }

        // This is the same object that was passed to reset, not a new one.
        return mBuffer
    }

    fun toArticleEditorValue(): BaseEditor {
        // mBufferState was set to the same object as mBuffer, so this reflects every edit made by
        // apply since the last reset.
        return mBufferState
    }
}
