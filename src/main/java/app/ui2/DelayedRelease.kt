package app.ui2

import foundation.MutatePriority
import kotlinx.coroutines.withTimeout

// Runs the show step for at most 1.5 seconds, then dismisses unless user input is blocked.
suspend fun delayedRelease(
    state: ContinuationCase15,
    onComplete: suspend () -> Unit,
    mode: MutatePriority,
) = try {
    // The finally block runs on completion, timeout or cancellation alike. A timeout still
    // propagates to the caller after the dismiss check.
    withTimeout(1500L) { onComplete() }
} finally {
    if (mode != MutatePriority.PreventUserInput) {
        state.dismiss()
    }
}
