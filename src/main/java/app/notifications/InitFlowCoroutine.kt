/*
 * Coroutine body that sets the route's state to true, loads notification ids for the route's id,
 * and collects them through a MessageRouteCollector of mode 2.
 */
package app.notifications

import app.sync2.ResultMapKt
import kotlinx.coroutines.CoroutineScope

internal class InitFlowCoroutine(private val pair: MessageRoute) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.pair.state.value = true

        val items = ResultMapKt.lazyService().loadNotificationIds(this.pair.id)

        pair.collectFlow(items, MessageRouteCollector(pair, 2))
    }
}
