/*
 * Connects an input method to the BaseEditorImpl. Only four calls change anything: commitText
 * inserts text, deleteSurroundingText and DEL or FORWARD_DEL key downs in sendKeyEvent refresh or
 * clear the selection, and performEditorAction types a newline. sendKeyEvent also forwards every
 * non-null event through the InputMethodManager to the view. All other calls refuse or report
 * nothing, returning false, null, an empty value or 0. When DebugFlags.ready is set, every call
 * first prints its name and arguments.
 */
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

internal class EditorInputConnection(
    private val editor: BaseEditorImpl,
    outAttrs: EditorInfo,
    private val inputMethodManager: InputMethodManager,
    private val view: View,
) : InputConnection {
    /**
     * No batch depth is kept. Begin and end both return false, and each edit inside a batch
     * reaches the editor as soon as it arrives.
     */
    override fun beginBatchEdit(): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection beginBatchEdit:")
        }
        return false
    }

    override fun clearMetaKeyStates(states: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection clearMetaKeyStates: $states ")
        }

        return false
    }

    /**
     * Nothing is released here; the editor and view references stay held.
     */
    override fun closeConnection() {
        if (DebugFlags.ready) {
            println("qsq input connection closeConnection:")
        }
    }

    /**
     * Completions, rich content and corrections are all refused with false and never reach the
     * editor.
     */
    override fun commitCompletion(text: CompletionInfo?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection commitCompletion: $text")
        }

        return false
    }

    override fun commitContent(inputContentInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection commitContent: $inputContentInfo, $flags $opts")
        }

        return false
    }

    override fun commitCorrection(correctionInfo: CorrectionInfo?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection commitCorrection: $correctionInfo ")
        }

        return false
    }

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection commitText: $text, $newCursorPosition")
        }

        // Null text is refused and leaves the editor untouched. The cursor position newCursorPosition is ignored,
        // so the text always goes in where the editor's own selection is.
        return if (text == null) {
            false
        } else {
            editor.insertText(text.toString())
            true
        }
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection deleteSurroundingText: $beforeLength, $afterLength")
        }

        // The requested lengths beforeLength and afterLength are not used. An expanded selection is refreshed and a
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

    /**
     * Unlike deleteSurroundingText, the code-point variant returns false and leaves the selection
     * alone.
     */
    override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection deleteSurroundingTextInCodePoints: $beforeLength, $afterLength")
        }
        return false
    }

    override fun endBatchEdit(): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection endBatchEdit:")
        }
        return false
    }

    /**
     * No composing region is ever kept, because setComposingText and setComposingRegion both
     * return false, so there is nothing to finish.
     */
    override fun finishComposingText(): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection finishComposingText:")
        }
        return false
    }

    override fun getCursorCapsMode(reqModes: Int): Int {
        if (DebugFlags.ready) {
            println("qsq input connection getCursorCapsMode: $reqModes")
        }
        // No caps mode is reported whatever modes reqModes asks about.
        return 0
    }

    /**
     * A new empty ExtractedText is returned rather than null, so callers get no document text.
     */
    override fun getExtractedText(request: ExtractedTextRequest?, flags: Int): ExtractedText {
        if (DebugFlags.ready) {
            println("qsq input connection getExtractedText: $request, $flags")
        }
        return ExtractedText()
    }

    override fun getHandler(): Handler? {
        if (DebugFlags.ready) {
            println("qsq input connection getHandler:")
        }
        return null
    }

    /**
     * The selection is never exposed: an empty string comes back for any flags.
     */
    override fun getSelectedText(flags: Int): CharSequence {
        if (DebugFlags.ready) {
            println("qsq input connection getSelectedText: $flags")
        }
        return ""
    }

    /**
     * No surrounding text is offered in either direction; both queries return null for any length.
     */
    override fun getTextAfterCursor(length: Int, flags: Int): CharSequence? {
        if (DebugFlags.ready) {
            println("qsq input connection getTextAfterCursor: $length, $flags")
        }
        return null
    }

    override fun getTextBeforeCursor(length: Int, flags: Int): CharSequence? {
        if (DebugFlags.ready) {
            println("qsq input connection getTextBeforeCursor: $length, $flags")
        }
        return null
    }

    /**
     * Context menu actions, private commands, fullscreen reports and cursor update requests are
     * all answered false without effect.
     */
    override fun performContextMenuAction(id: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection performContextMenuAction: $id ")
        }
        return false
    }

    override fun performEditorAction(editorAction: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection performEditorAction: $editorAction")
        }
        // Every action code, whatever editorAction is, becomes a typed newline.
        editor.typeText("\n")
        return true
    }

    override fun performPrivateCommand(action: String?, data: Bundle?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection performPrivateCommand: $action, $data")
        }
        return false
    }

    override fun reportFullscreenMode(enabled: Boolean): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection reportFullscreenMode: $enabled")
        }
        return false
    }

    override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection requestCursorUpdates: $cursorUpdateMode ")
        }
        return false
    }

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection sendKeyEvent: $event")
        }
        if (event == null) {
            return false
        }
        // Every non-null event reaches the view through the manager before any check, so key ups
        // and other keys are still dispatched even though they return false.
        inputMethodManager.dispatchKeyEventFromInputMethod(view, event)
        if (event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        // Only DEL and FORWARD_DEL downs act. For example, a KEYCODE_ENTER down is dispatched
        // above and returns false here.
        if (event.keyCode != KeyEvent.KEYCODE_DEL && event.keyCode != KeyEvent.KEYCODE_FORWARD_DEL) {
            return false
        }
        // Without a selection this returns false, whereas deleteSurroundingText reports true in
        // that case. Both keys share one path: an expanded selection is refreshed and a collapsed
        // one is cleared, whichever key it was.
        val selection = editor.getSelection() ?: return false
        return if (selection.isExpanded) {
            editor.refreshSelection()
            true
        } else {
            EditorUtils.clearEmptySelection(editor)
            true
        }
    }

    override fun setComposingRegion(start: Int, end: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection setComposingRegion: $start, $end")
        }
        return false
    }

    /**
     * Composing text is dropped, so only commitText puts input into the editor.
     */
    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection setComposingText: $text, $newCursorPosition")
        }
        return false
    }

    /**
     * Selection moves asked for by the input method are refused, and the editor keeps its own
     * selection.
     */
    override fun setSelection(start: Int, end: Int): Boolean {
        if (DebugFlags.ready) {
            println("qsq input connection setSelection: $start, $end")
        }
        return false
    }

}
