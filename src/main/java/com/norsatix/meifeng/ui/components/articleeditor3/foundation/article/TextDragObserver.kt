package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Follows the drag of a handle: down and up of the finger, and the drag between start and stop
 * (or cancel), as deltas.
 */
interface TextDragObserver {
    /**
     * onDown and onUp come for every press, dragged or not; onStart through onStop or onCancel
     * come only once a press passes the touch slop.
     */
    fun onDown(point: Offset)

    fun onUp()

    fun onStart(startPoint: Offset)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}

/**
 * Reports every press to observer (onDown, then onUp when the finger lifts) and every drag past
 * the touch slop (onStart, onDrag, then onStop or onCancel).
 */
internal suspend fun PointerInputScope.detectDownAndDragGesturesWithObserver(observer: TextDragObserver) {
    // The two coroutines read the same pointer stream on their own, so one press can give both the
    // down/up calls and the drag calls.
    coroutineScope {
        launch {
            awaitEachGesture {
                // Even a press already consumed by another handler is reported.
                val down = awaitFirstDown(requireUnconsumed = false)
                observer.onDown(down.position)
                // Seen in the initial pass, so a drag consuming the changes does not hide the up.
                do {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                } while (event.changes.any { it.id == down.id && it.pressed })
                // The loop also ends when the pointer disappears from the event, so onUp follows a
                // cancelled press too.
                observer.onUp()
            }
        }
        launch {
            // The drag consumes its changes, so handlers further on see them as used.
            detectDragGestures(
                onDragStart = { observer.onStart(it) },
                onDragEnd = { observer.onStop() },
                onDragCancel = { observer.onCancel() },
                onDrag = { change, delta ->
                    change.consume()
                    observer.onDrag(delta)
                }
            )
        }
    }
}
