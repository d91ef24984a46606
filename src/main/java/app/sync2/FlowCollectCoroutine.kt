/*
 * Emits a starting pair, then reads the first value of a stored flow and lets source decide
 * whether to fetch remote account data. After a fetch it emits that value paired with null. It
 * then relays a stored flow to the collector, through an emitter whose tag depends on the type of
 * the response.
 */
package app.sync2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Flow body: emits an initial state and the first stored value; when [source] accepts
 * that value, fetches a result and then emits the stored flow according to its outcome.
 */
internal class FlowCollectCoroutine(
    private val source: PendingSyncCheck,
    private val transform: UserSyncTasks,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(app.ui2.HashCombiner.toPair(Unit, null, null))
        val flowFetched = app.content.ServiceHolder29.getInstance().loadFlow<Any?>()
        val existing = flowFetched.first()
        val prefs = flowFetched
        // If source rejects the first value, the network call is skipped and the same stored flow
        // is relayed with tag 0x18.
        if (!source.invoke(existing)) {
            return prefs.collect(EventEmitter(collector, 0x18))
        }
        val apiResult = app.article.InteractionApi.accounts.fetchResult()
        collector.emit(app.model.ObjectStringPairFirst(existing, null))
        when (apiResult) {
            is app.model.ApiSuccessResponse -> {
                // The success body is synced before loadFlow is called again, so the relayed
                // values come from a newly obtained flow rather than from prefs.
                transform.syncUserAccounts<Any?>(apiResult.body)
                return app.content.ServiceHolder29.getInstance()
                    .loadFlow<Any?>()
                    .collect(EventEmitter(collector, 0x16))
            }
            is app.model.IntegerBox -> {
                return app.content.ServiceHolder29.getInstance()
                    .loadFlow<Any?>()
                    .collect(EventEmitter(collector, 0x17))
            }
            is app.model.ApiErrorResponse -> {
                // An error reuses the earlier flow and passes the error response to FlowDelegate
                // along with the collector.
                return prefs.collect(FlowDelegate(collector, apiResult, 0x19))
            }
        }
    }
}
