/*
 * Applies batches of Compose IME edit commands to an article Editor. reset must run first, because
 * it fills both lateinit fields with one Editor, and reading either before that throws
 * UninitializedPropertyAccessException. apply walks the commands in list order. It changes the
 * buffer only for committed text and delete-surrounding-text requests, and it returns that same
 * buffer. toArticleEditorValue returns the reference reset stored, which is the same instance.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.ui.article.input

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

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Character

internal class EditProcessor {
    
    /**
     * This is the target of every edit in apply. Because of the private setter, reset is the only
     * place it is replaced.
     */
    internal lateinit var mBuffer: Editor
        private set
    /**
     * reset sets this to the same Editor as mBuffer, and toArticleEditorValue returns it. Nothing
     * here reassigns it separately.
     */
    internal lateinit var mBufferState: Editor
        private set
    
    fun reset(value: Editor, textInputSession: TextInputSession?) {
        mBufferState = value
        mBuffer = value
    }
    
    /**
     * Commands run one after another on the current buffer, so a later command sees the caret and
     * text left by earlier ones. An empty list returns the buffer untouched.
     */
    fun apply(editCommands: List<EditCommand>): Editor {
        for (command in editCommands) {
            when (command) {
                is CommitTextCommand -> {
                    mBuffer.insertText(command.text)
                }
                is SetComposingRegionCommand -> {
                    
                }
                is SetComposingTextCommand -> {
                    
                }
                is DeleteSurroundingTextCommand -> {
                    // With no selection nothing is deleted. An expanded selection is removed as a
                    // whole; otherwise the requested number of characters after the caret, then
                    // before it, are deleted.
                    mBuffer.selection?.let {
                        if (it.isExpanded) {
                            mBuffer.deleteFragment(Backward)
                        } else {
                            // For lengthAfterCursor = 2 and lengthBeforeCursor = 1,
                            // deleteForward(Character) runs twice and then
                            // deleteBackward(Character) runs once. A count of zero skips its loop.
                            repeat(command.lengthAfterCursor) { mBuffer.deleteForward(Character) }
                            repeat(command.lengthBeforeCursor) { mBuffer.deleteBackward(Character) }
                        }
                    }
                }
                is DeleteSurroundingTextInCodePointsCommand -> {
                    
                }
                is SetSelectionCommand -> {
                    
                }
                is FinishComposingTextCommand -> {
                    
                }
                is BackspaceCommand -> {
                    // This only writes the command to standard output and leaves the buffer as it
                    // was.
                    println("BackspaceCommand: $command")
                }
                is MoveCursorCommand -> {
                    
                }
                is DeleteAllCommand -> {
                    
                }
                else -> {
                    Error("Unknown EditCommand: $command")
                }
            }
        }
        
        return mBuffer
    }
    
    fun toArticleEditorValue(): Editor {
        return mBufferState
    }
}
