/*
 * Per-gesture pointer block that calls viewModel.onStart on the first down, even if that down was
 * already consumed. It then calls onStop once that pointer is no longer pressed.
 */
package app.gesture2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class CollectListCoroutine(private val viewModel: PageViewModel) {

    // 从第一次按下开始，直到该指针不再处于按下状态为止
    val block: suspend AwaitPointerEventScope.() -> Unit = {
        val start = awaitFirstDown(requireUnconsumed = false)
        val startPosition = start.position
        viewModel.onStart()
        do {
            // Main-pass events are only read, never consumed, and the loop ends when no change
            // matches the first pointer's id while it is still pressed.
            val event = awaitPointerEvent(PointerEventPass.Main)
        } while (event.changes.any { item -> item.id == start.id && item.pressed })
        viewModel.onStop()
    }
}
