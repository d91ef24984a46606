package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange

/** Pointer input of the editor's handles. */
internal object Input {
    /**
     * One press on the cursor handle: [onDown] where it lands, [onDrag] with each move once past the
     * touch slop, then [onUp] when the finger lifts, or [onCancel] when another consumer takes it.
     */
    suspend fun AwaitPointerEventScope.awaitCursorPressAndDrag(
        requestFocus: () -> Unit,
        onDown: (Offset) -> Unit,
        onDrag: (Offset) -> Unit,
        onUp: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Even a press that another handler already consumed starts this gesture.
        val down = awaitFirstDown(requireUnconsumed = false)
        // Focus is asked for before onDown, so the editor is focused when the handle press begins.
        requestFocus()
        onDown(down.position)
        // Null when the pointer lifted or was consumed before passing the touch slop; over, the
        // movement past the slop, is the first drag delta.
        val slop = awaitTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            onDrag(over)
        }
        val lifted = if (slop != null) {
            // Returns true when the pointer lifted, and false when the drag was cancelled.
            drag(slop.id) {
                onDrag(it.positionChange())
                it.consume()
            }
        } else {
            // Without a drag, the press counts as lifted only if this same pointer just went up.
            currentEvent.changes.any { it.id == down.id && it.changedToUpIgnoreConsumed() }
        }
        if (lifted) onUp() else onCancel()
    }
}
