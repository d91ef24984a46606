package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextInputSession

/**
 * Runs the keyboard action the caller gave for an IME action, or the default one: Next and
 * Previous move the focus, Done hides the keyboard.
 */
internal class KeyboardActionRunner : KeyboardActionScope {
    /**
     * The owner sets these before any action runs; with a null manager or session, the default
     * actions do nothing.
     */
    var keyboardActions: KeyboardActions = KeyboardActions.Default
    var focusManager: FocusManager? = null
    var inputSession: TextInputSession? = null

    fun runAction(imeAction: ImeAction) {
        val action = when (imeAction) {
            ImeAction.Done -> keyboardActions.onDone
            ImeAction.Go -> keyboardActions.onGo
            ImeAction.Next -> keyboardActions.onNext
            ImeAction.Previous -> keyboardActions.onPrevious
            ImeAction.Search -> keyboardActions.onSearch
            ImeAction.Send -> keyboardActions.onSend
            else -> null
        }
        // A given action replaces the default one; it can still call defaultKeyboardAction through
        // this scope.
        if (action != null) action(this) else defaultKeyboardAction(imeAction)
    }

    override fun defaultKeyboardAction(imeAction: ImeAction) {
        when (imeAction) {
            ImeAction.Next -> focusManager?.moveFocus(FocusDirection.Next)
            ImeAction.Previous -> focusManager?.moveFocus(FocusDirection.Previous)
            // Done hides the keyboard but keeps the focus.
            ImeAction.Done -> inputSession?.hideSoftwareKeyboard()
            else -> Unit
        }
    }
}
