package app.ui

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState

/**
 * Animates [state] from its current value back to 0.
 */
class ProgressAnimation(
        private val state: MutableFloatState) {
    suspend fun run() {
        // The start is taken when run is called, so a drag that ended at any offset animates from
        // there to 0.
        val startPos = state.floatValue
        animate(startPos, 0f) { currentValue, _ ->
            state.floatValue = currentValue
        }
    }
}
