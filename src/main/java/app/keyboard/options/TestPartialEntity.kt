package app.keyboard.options

import app.compose.dispatch.ResultSource
import app.crop.MutableState
import interaction.ForcedStateRemoval
import interaction.StateCollector
import interaction.StateRemoval
import interaction.TimedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import geometry.PackedOffset

/**
 * Suspends until forceTimeout yields a result, but both state changes run in launched coroutines
 * that the caller does not wait for.
 */
suspend fun TestPartialEntity(
    scope: CoroutineScope,
    state: MutableState<TimedState?>,
    collector: StateCollector?,
    forceTimeout: app.compose.dispatch.ResultSource,
    dismissalKey: PackedOffset
) {
    // Replace any current state with a new TimedState at the given offset
    scope.launch {
        // Remove existing state if any and emit remove event
        state.value?.let { existingState ->
            collector?.emit(StateRemoval(existingState))
            // The removal event is emitted before the state is cleared; with a null collector the
            // state is still replaced.
            state.value = null
        }

        // Add new state
        val newState = TimedState(dismissalKey.packedValue)
        collector?.emit(newState)
        state.value = newState
    }

    // Wait for the forceTimeout result
    val forceTimeoutValue = forceTimeout.awaitResult()

    // Handle state removal
    scope.launch {
        // Remove previous state
        state.value?.let { existingState ->
            val event = if (forceTimeoutValue) ForcedStateRemoval(existingState) else StateRemoval(existingState)
            collector?.emit(event)
            state.value = null
        }
    }
}
