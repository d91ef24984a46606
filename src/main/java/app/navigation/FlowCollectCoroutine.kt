/*
 * Collects the session event flow and hands each event to a collector that writes into the overlay
 * state, staying suspended until the flow ends or its scope is cancelled.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import app.collectors.StateUpdateCollector
import app.core.AppSession
import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    private val overlayState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = AppSession.events
        events.collect(StateUpdateCollector(overlayState))
    }
}
