package app.progress

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the progress blinking in its own coroutine scope and returns once it has finished.
 */
suspend fun DelayedStart(state: LoaderState) {
    // coroutineScope returns only when its child finishes; the blink loop never ends on its own,
    // so this call suspends until cancelled.
    coroutineScope {
        launch { ProgressBlinker(state, null) }
    }
}
