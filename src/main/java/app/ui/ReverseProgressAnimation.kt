package app.ui

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState

/**
 * Animates [state] from its current value back to 0.
 */
class ReverseProgressAnimation(
        private val state: MutableFloatState) {
    suspend fun run() {
        // Reads the current offset once; the animation then drives it to 0 with the default spec.
        val startPos = state.floatValue
        animate(startPos, 0f) { currentValue, _ ->
            state.floatValue = currentValue
        }
    }
}
