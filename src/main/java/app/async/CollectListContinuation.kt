/*
 * Suspend block that collects the source's events into a ListCollector given a new empty list, the
 * shared state and 0, so each run starts empty.
 */
package app.async

import interaction.EventSource
import kotlinx.coroutines.CoroutineScope
import snapshot.SharedState

class CollectListContinuation(
    @JvmField val source: EventSource,
    @JvmField val state: SharedState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Any?>()
        val events = source.events()
        events.collect(ListCollector(list, state, 0))
    }
}
