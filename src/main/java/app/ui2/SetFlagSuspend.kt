package app.ui2

import kotlinx.coroutines.suspendCancellableCoroutine

// Marks the target state visible and keeps the continuation so it can be resumed later.
suspend fun setFlagSuspend(state: ContinuationCase15) = suspendCancellableCoroutine<Unit> { continuation ->
    val transition = state.transition
    // This only ends when something later resumes or cancels state.job.
    transition.targetState.value = true
    state.job = continuation
}
