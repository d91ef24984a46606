package com.norsatix.meifeng.ui.components.articleeditor2.ui.article.input

import android.view.KeyEvent

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction

/**
 * Callback that is called when an acceptable input event is detected.
 */
interface InputEventCallback2 {
    /**
     * Called with the edit commands to apply.
     */
    fun onEditCommands(editCommands: List<EditCommand>)
    /**
     * Called for IME actions, separately from text edit commands.
     */
    fun onImeAction(imeAction: ImeAction)
    fun onKeyEvent(event: KeyEvent)
}
