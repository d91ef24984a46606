/*
 * Works as one gesture pass inside a pointer-input scope. It ignores anything but a stylus or
 * eraser down and follows only that pointer id until the pointer passes the touch slop or the
 * gesture ends. Only after the slop is passed does it touch the shared StylusInputNode, reading
 * its focused flag and calling onSlopExceeded.
 */
package app.fetch

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import app.focus.FocusReleaser

/**
 * Waits for a stylus or eraser down. If that pointer moves past the touch slop before the
 * long-press timeout, requests focus, notifies the target and consumes the rest of the gesture.
 */
class PageFetchCoroutine(val cache: StylusInputNode) {

    suspend operator fun AwaitPointerEventScope.invoke() {
        // The Initial pass lets this node see the down before its children do; a down that
        // something else already consumed ends the gesture here.
        val entry = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
        if (entry.type != PointerType.Stylus && entry.type != PointerType.Eraser) return
        val x = entry.position.x
        val y = entry.position.y
        val inViewport = x >= 0f && x < size.width &&
            y >= 0f && y < size.height
        // An unfocused node whose down lands outside its bounds listens in the Main pass, so
        // children react first; in every other case it keeps intercepting in Initial.
        val mode = if (!cache.focused && !inViewport) PointerEventPass.Main else PointerEventPass.Initial
        var result = awaitPointerEvent(mode)
        var replaced: PointerInputChange? = null
        while (true) {
            replaced = result.changes.firstOrNull { !it.isConsumed && it.id == entry.id && it.pressed }
            // The pointer is given up when it is lifted or consumed elsewhere, when the long-press
            // timeout runs out measured from the down's uptime (with a 500 ms timeout, a move at
            // 520 ms gives up), or on a release event.
            if (replaced == null ||
                replaced.uptimeMillis - entry.uptimeMillis >= viewConfiguration.longPressTimeoutMillis ||
                result.type == PointerEventType.Release
            ) {
                replaced = null
            } else if (!((replaced.position - entry.position).getDistance() > viewConfiguration.touchSlop)) {
                result = awaitPointerEvent(mode)
                continue
            }
            break
        }
        if (replaced == null) return
        // Focus is requested before onSlopExceeded, so the target is already focused when it is
        // notified.
        if (!cache.focused) FocusReleaser.requestFocus(cache)
        cache.onSlopExceeded()
        replaced.consume()
        // consume the remaining events of this pointer
        var reconciled = awaitPointerEvent(PointerEventPass.Initial)
        while (true) {
            // This ends once the pointer is lifted or some other handler consumes it.
            val rep = reconciled.changes.firstOrNull { !it.isConsumed && it.id == entry.id && it.pressed } ?: return
            rep.consume()
            reconciled = awaitPointerEvent(PointerEventPass.Initial)
        }
    }
}
