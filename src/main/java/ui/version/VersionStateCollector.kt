/*
 * Starts collecting version info. It asks the shared StateHolder for its info flow, and the view
 * model collects that flow through an ActionDispatcher with collectorId 2.
 */
package ui.version

import app.crypto2.ActionDispatcher
import app.sync2.StateHolder
import kotlinx.coroutines.CoroutineScope

class VersionStateCollector(
    private val model: VersionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val infoFlow = StateHolder.getInstance().requestInfo()

        // The model is both the dispatcher's callback and the owner of the collection, so every
        // dispatched result goes back to it.
        val actionDispatcher = ActionDispatcher(
            collectorId = 2,
            callback = model,
        )

        model.collectFlow(
            flow = infoFlow,
            collector = actionDispatcher,
        )
    }
}
