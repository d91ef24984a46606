/*
 * Tracks one pointer in the Initial pass and returns false once it disappears, lifts, is consumed
 * or drifts past threshold from its down position. It never returns true, so a caller can detect a
 * still, held pointer only through an outside timeout.
 */
package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

class ItemSettleLambda(private val target: PointerInputChange, private val threshold: Float) {
    suspend operator fun invoke(scope: AwaitPointerEventScope): Boolean {
        while (true) {
            val state = scope.awaitPointerEvent(PointerEventPass.Initial)
            val active = state.changes.firstOrNull { it.id == target.id }
            // Keeps waiting while the pointer stays down, unconsumed and close to where it went down
            if (active == null)
                return false
            if (active.changedToUp() || active.isConsumed)
                return false
            // The distance is straight-line, so a move of (3, 4) px counts as 5 px.
            if ((active.position - target.position).getDistance() > threshold)
                return false
        }
    }
}
