/*
 * Waits for a pointer to go down. If it stays down, unconsumed and within threshold of where it
 * started for 400 ms, this calls the current onSettled lambda and then consumes that pointer's
 * release.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp

class DelayedRefreshLambda(private val threshold: Float, private val onSettled: State<() -> Unit>) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        val target = scope.awaitFirstDown(requireUnconsumed = false)
        // j is non-null only when ItemSettleLambda returned before the timeout, because the
        // pointer lifted, was consumed, vanished or moved too far. In that case onSettled is not
        // called.
        val j = scope.withTimeoutOrNull(400) { ItemSettleLambda(target, threshold).invoke(this) }
        if (j != null)
            return
        onSettled.value()

        // Swallow the release of the held pointer until every pointer is up
        while (true) {
            val state = scope.awaitPointerEvent(PointerEventPass.Initial)
            var active = state.changes.firstOrNull { it.id == target.id }
            if (active != null && active.changedToUp())
                active.consume()
            if (state.changes.any { it.pressed } == false)
                return
        }
    }
}
