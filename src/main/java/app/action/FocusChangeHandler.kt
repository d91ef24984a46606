/*
 * Reacts to focus changes on a text input: losing focus while the focused flag is false and text
 * is present shows the error, and gaining focus resets that flag to false.
 */
package app.action

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    private val focused: MutableState<Boolean>,
    private val text: MutableState<String>,
    private val errorVisible: MutableState<Boolean>,
    private val kind: Int
) : (FocusState) -> Unit {

    // 各 kind 的处理相同
    override fun invoke(focusState: FocusState) {
        if (!focused.value && !focusState.isFocused && text.value.length > 0) {
            errorVisible.value = true
        }
        if (focusState.isFocused) {
            focused.value = false
        }
    }
}
