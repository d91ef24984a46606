/*
 * Forwards focus state changes to onFocusChanged, skipping events equal to the last stored state;
 * onFocusChanged must be assigned before the first event.
 */
package focus

import ui.ModifierNode

internal class FocusEventNode : ModifierNode(), FocusEventModifierNode {
    lateinit var onFocusChanged: (FocusState) -> Unit
    var focusState: FocusState? = null

    override fun onFocusEvent(focusState: FocusState) {
        if (this.focusState != focusState) {
            this.focusState = focusState
            onFocusChanged.invoke(focusState)
        }
    }
}
