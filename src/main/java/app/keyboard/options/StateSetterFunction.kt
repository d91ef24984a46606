package app.keyboard.options

import app.crop.MutableState

/** Writes the received value into [state], or passes it to the function held there. */
internal class StateSetterFunction(private val state: MutableState<Any?>?, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Only kind 0 tolerates a null state; every other kind throws on it.
            0 -> state?.value = p1
            1 -> {
                // The held value must be a one-argument function; its result is discarded.
                @Suppress("UNCHECKED_CAST")
                (state!!.value as (Any?) -> Any?).invoke(p1)
            }
            2 -> state!!.value = p1
            3 -> state!!.value = p1
            4 -> state!!.value = p1
            5 -> state!!.value = p1
            else -> state!!.value = p1
        }

        // Every kind returns Unit.
        return Unit
    }
}
