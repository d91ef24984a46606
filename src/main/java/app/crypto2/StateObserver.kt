package app.crypto2

import app.common.StateHolder
import app.keys.Observer
import kotlin.jvm.internal.D_2

class StateObserver(
    val state: StateHolder,
    kind: Int
) : Observer {
    /**
     * The kind picks the code passed to D_2; any value other than 1, 2 or 3 falls back to 26.
     */
    init {
        // Each kind builds its own callback; the instance is not kept.
        when (kind) {
            1 -> D_2(27, this)
            2 -> D_2(28, this)
            3 -> D_2(29, this)
            else -> D_2(26, this)
        }
    }
}
