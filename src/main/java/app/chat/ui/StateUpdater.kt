package app.chat.ui

import app.crop.MutableState
import app.entity.Message2

class StateUpdater(
    private val state: MutableState<Any?>,
    private val mode: Int,
) : (Any?) -> Unit {
    // Modes 0 and 1 store a message, any other mode stores a string.
    override fun invoke(value: Any?) {
        when (mode) {
            0, 1 -> {
                // The cast throws on null or on any value that isn't a Message2.
                val message = value as Message2
                state.value = message
            }
            else -> {
                // Likewise throws on null or on any non-String value.
                val text = value as String
                state.value = text
            }
        }
    }
}
