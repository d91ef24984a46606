package app.article.image

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.CorrectionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import android.view.inputmethod.InputMethodManager
import app.editing.insertText
import app.editor2.BaseEditorImpl
import app.state.DebugFlags
import document.model.EditorUtils

/**
 * Only a few IME calls reach the editor: text commits, deletes, editor actions and delete keys.
 * Every other call is logged under DebugFlags.ready and refused or answered with empty data.
 */
internal class EditorInputConnection(
    private val editor: BaseEditorImpl,
    outAttrs: EditorInfo,
    private val inputMethodManager: InputMethodManager,
    private val view: View,
) : InputConnection {
    override fun beginBatchEdit(): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection beginBatchEdit:")
        }
        return false
    }

    override fun clearMetaKeyStates(p0: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection clearMetaKeyStates: $p0 ")
        }

        return false
    }

    override fun closeConnection() {
        if (DebugFlags.ready) {
            println("qsq input connection closeConnection:")
        }
    }

    override fun commitCompletion(p0: CompletionInfo?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection commitCompletion: $p0")
        }

        return false
    }

    override fun commitContent(p0: InputContentInfo, p1: Int, p2: Bundle?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection commitContent: $p0, $p1 $p2")
        }

        return false
    }

    override fun commitCorrection(p0: CorrectionInfo?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection commitCorrection: $p0 ")
        }

        return false
    }

    override fun commitText(p0: CharSequence?, p1: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection commitText: $p0, $p1")
        }

        // Null text is refused and leaves the editor untouched. The cursor position p1 is ignored,
        // so the text always goes in where the editor's own selection is.
        return if (p0 == null) {
            false
        } else {
            editor.insertText(p0.toString())
            true
        }
    }

    override fun deleteSurroundingText(p0: Int, p1: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection deleteSurroundingText: $p0, $p1")
        }

        // The requested lengths p0 and p1 are not used. An expanded selection is refreshed and a
        // collapsed one is cleared. With no selection the call still reports success.
        val selection = editor.getSelection() ?: return true
        return if (selection.isExpanded) {
            editor.refreshSelection()
            true
        } else {
            EditorUtils.clearEmptySelection(editor)
            true
        }
    }

    override fun deleteSurroundingTextInCodePoints(p0: Int, p1: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection deleteSurroundingTextInCodePoints: $p0, $p1")
        }
        return false
    }

    override fun endBatchEdit(): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection endBatchEdit:")
        }
        return false
    }

    override fun finishComposingText(): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection finishComposingText:")
        }
        return false
    }

    override fun getCursorCapsMode(p0: Int): Int {
        if (DebugFlags.ready) {
            println("qsq input connection getCursorCapsMode: $p0")
        }
        // No caps mode is reported whatever modes p0 asks about.
        return 0
    }

    override fun getExtractedText(p0: ExtractedTextRequest?, p1: Int): ExtractedText {
        if (DebugFlags.ready) {
            println("qsq input connection getExtractedText: $p0, $p1")
        }
        // An empty ExtractedText gives the IME no document text to show or edit.
        return ExtractedText()
    }

    override fun getHandler(): Handler? {
        if (DebugFlags.ready) {
            println("qsq input connection getHandler:")
        }
        // Returning null lets the platform call this connection on its default thread.
        return null
    }

    override fun getSelectedText(p0: Int): CharSequence {
        if (DebugFlags.ready) {
            println("qsq input connection getSelectedText: $p0")
        }
        return ""
    }

    override fun getTextAfterCursor(p0: Int, p1: Int): CharSequence? {
        if (DebugFlags.ready) {
            println("qsq input connection getTextAfterCursor: $p0, $p1")
        }
        return null
    }

    override fun getTextBeforeCursor(p0: Int, p1: Int): CharSequence? {
        if (DebugFlags.ready) {
            println("qsq input connection getTextBeforeCursor: $p0, $p1")
        }
        return null
    }

    override fun performContextMenuAction(p0: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection performContextMenuAction: $p0 ")
        }
        return false
    }

    override fun performEditorAction(p0: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection performEditorAction: $p0")
        }
        // Every action code, whatever p0 is, becomes a typed newline.
        editor.typeText("\n")
        return true
    }

    override fun performPrivateCommand(p0: String?, p1: Bundle?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection performPrivateCommand: $p0, $p1")
        }
        return false
    }

    override fun reportFullscreenMode(p0: Boolean): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection reportFullscreenMode: $p0")
        }
        return false
    }

    override fun requestCursorUpdates(p0: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection requestCursorUpdates: $p0 ")
        }
        return false
    }

    override fun sendKeyEvent(p0: KeyEvent?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection sendKeyEvent: $p0")
        }
        if (p0 == null) {
            return false
        }
        // Every non-null event goes to the view first, even ones that are then answered false
        // below.
        inputMethodManager.dispatchKeyEventFromInputMethod(view, p0)
        if (p0.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        // Only the key-down of DEL or FORWARD_DEL changes the selection. The key-up and all other
        // keys stop here.
        if (p0.keyCode != KeyEvent.KEYCODE_DEL && p0.keyCode != KeyEvent.KEYCODE_FORWARD_DEL) {
            return false
        }
        // Unlike deleteSurroundingText, a missing selection returns false here.
        val selection = editor.getSelection() ?: return false
        return if (selection.isExpanded) {
            editor.refreshSelection()
            true
        } else {
            EditorUtils.clearEmptySelection(editor)
            true
        }
    }

    override fun setComposingRegion(p0: Int, p1: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection setComposingRegion: $p0, $p1")
        }
        return false
    }

    override fun setComposingText(p0: CharSequence?, p1: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection setComposingText: $p0, $p1")
        }
        return false
    }

    override fun setSelection(p0: Int, p1: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection setSelection: $p0, $p1")
        }
        return false
    }

}
