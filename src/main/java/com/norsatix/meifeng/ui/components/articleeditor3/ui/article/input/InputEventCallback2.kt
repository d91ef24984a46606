/*
 * Declares a callback that receives batches of IME edit commands, editor actions and Android key
 * events.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.ui.article.input

import android.view.KeyEvent

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction

interface InputEventCallback2 {
    /**
     * The list has the same type that EditProcessor.apply takes.
     */
    fun onEditCommands(editCommands: List<EditCommand>)
    fun onImeAction(imeAction: ImeAction)
    
    /**
     * Called when Android framework received a key input.
     */
    fun onKeyEvent(event: KeyEvent)
    
}
