package com.norsatix.meifeng.ui.components.articleeditor.ui.article.input

import android.view.KeyEvent

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction

/**
 * Receives IME-side events; edit commands arrive together as one list per call.
 */
interface InputEventCallback2 {
    /** Called when [InputConnection]'s edit methods are called. */
    fun onEditCommands(editCommands: List<EditCommand>)

    /** Called when the IME triggers an action. */
    fun onImeAction(imeAction: ImeAction)

    /** Called when sendKeyEvent is triggered. */
    fun onKeyEvent(event: KeyEvent?)
}
