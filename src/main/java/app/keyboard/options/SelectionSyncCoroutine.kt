package app.keyboard.options

import gestures.awaitFirstDown
import pointer.DataScope
import pointer.PointerEventPass

/** Notifies [controller] when a pointer goes down and again once it is released. */
internal class SelectionSyncCoroutine(
    private val controller: KeyboardController,
) : suspend (DataScope) -> Unit {
    override suspend fun invoke(scope: DataScope) {
        // Consumption is not required, so a press already handled by another detector still
        // notifies the controller.
        val down = scope.awaitFirstDown(requireUnconsumed = false)
        controller.onPressStarted()

        // Keep waiting while the pointer that went down is still pressed
        do {
            // The loop ends on the first event where the tracked pointer is released or missing.
            // Releasing some other pointer does not end it.
            val event = scope.awaitPointerEvent(PointerEventPass.Main)
        } while (event.changes.any { it.id == down.id && it.pressed })

        controller.onPressEnded()
    }
}
