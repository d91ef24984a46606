package app.progress

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

/**
 * Blink progress.
 * Cancels and waits for [job] first, then keeps switching the progress between 1 and 0
 * every 500 ms until cancelled. The progress is reset to 0 when it stops.
 */
suspend fun ProgressBlinker(state: LoaderState, job: Job?) {
    // Read once up front, so the loop and the finally block write to the same state object even if
    // state.progress would later return another one.
    val progressRef = state.progress
    // The earlier job is fully stopped before blinking starts, so it can no longer write to
    // progress.
    job?.cancelAndJoin()
    try {
        // Blink loop: show 100% for 500ms, then hide for 500ms
        while (true) {
            progressRef.floatValue = 1f
            delay(500)
            progressRef.floatValue = 0f
            delay(500)
        }
    } finally {
        // Runs on cancellation too, so the progress never stays stuck at 1 after the loop ends.
        progressRef.floatValue = 0f
    }
}
