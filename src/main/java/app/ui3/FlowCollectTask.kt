/*
 * Subscribes an EventCollector, built from the key, the scope and the onEmpty callback, to the
 * view model's event flow, keeping the launching coroutine suspended inside collection.
 */
package app.ui3

import app.ui2.EventCollector
import app.config.MainViewModel
import app.coroutines.CoroutineScope
import app.flow.FlowSource

internal class FlowCollectTask(
    val store: MainViewModel,
    val key: String,
    val scope: CoroutineScope,
    val onEmpty: Function0<Unit>
) : suspend (CoroutineScope) -> Nothing {
    // Collects until cancelled; the collect call never returns normally
    override suspend fun invoke(coroutineScope: CoroutineScope): Nothing {
        val events: FlowSource = this.store.eventsFlow
        val onEmpty: Function0<Unit> = this.onEmpty
        val key: String = this.key
        val scope: CoroutineScope = this.scope
        val collector = EventCollector(key, scope, onEmpty, 4)
        events.delegate.collect(collector)
    }
}
