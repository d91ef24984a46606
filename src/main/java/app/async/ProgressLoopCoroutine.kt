/*
 * Drives a bar value: it first waits for any previous loop to finish, then sets the value to 1.
 * When a is true, the value alternates between 0 and 1 every 500 ms until cancellation.
 */
package app.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class ProgressLoopCoroutine(@JvmField val loopJob: Job?, @JvmField val progressController: F_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val barState = progressController.c
        // Joining first lets the old loop's reset to 0 happen before this loop writes 1.
        loopJob?.cancelAndJoin()
        try {
            barState.h(1.0f)
            // Without the flag the value stays at 1 until the coroutine is cancelled
            if (!progressController.a) {
                awaitCancellation()
            }
            while (true) {
                delay(500L)
                barState.h(0.0f)
                delay(500L)
                barState.h(1.0f)
            }
        } finally {
            // The value returns to 0 however the coroutine ends.
            barState.h(0.0f)
        }
    }
}
