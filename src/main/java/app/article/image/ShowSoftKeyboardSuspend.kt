/*
 * Wraps the editor, the input method manager and this receiver in an EditorInputMethodRequest,
 * then passes it to a.
 */
package app.article.image

import K1.P_2
import android.view.inputmethod.InputMethodManager
import app.editor2.BaseEditorImpl
import app.input.EditorInputMethodRequest

internal suspend fun P_2.showSoftKeyboardSuspend(
    editor: BaseEditorImpl,
    manager: InputMethodManager
) {
    val keyObserver =
        EditorInputMethodRequest(editor, manager, this)
    this.a(keyObserver)
}
