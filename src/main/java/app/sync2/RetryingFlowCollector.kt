/*
 * Emits a loading state, reads the first local snapshot for the query, and lets the shouldFetch
 * filter decide from it whether to call the network. With no fetch, local data streams directly.
 * After a fetch, the same local query is observed again, so a stored interaction reaches the
 * collector through the local stream. A remote error keeps streaming local data, each item wrapped
 * in ApiException.
 */
package app.sync2

import app.article.InteractionApi
import app.content.ServiceHolder21
import app.entity.Interaction
import app.model.ApiErrorResponse
import app.model.ApiException
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.LoadingState
import app.model.ObjectStringPair
import app.model.SuccessState
import app.state.loading
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RetryingFlowCollector(
    private val shouldFetch: StaleSnapshotFilter,
    private val queryId: Long,
    private val queryType: Short,
    private val queryTime: Long,
    private val fetchType: Short,
    private val fetchId: Long
) : suspend (FlowCollector<ObjectStringPair<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ObjectStringPair<*>>) {
        collector.emit(loading(null, null, null))
        val local = ServiceHolder21.instance.observe(queryId, queryType, queryTime).distinctUntilChanged()
        // first() takes only the current snapshot; local is collected again later, so the query
        // runs anew.
        val cached = local.first()
        if (!shouldFetch(cached)) {
            collector.emitAll(local.map { SuccessState(it, null) })
            return
        }
        val c1 = InteractionApi.targets.fetch(fetchType, fetchId)
        // Emitted after the fetch returns, carrying the cached snapshot as interim data.
        collector.emit(LoadingState(cached, null))
        when (c1) {
            is ApiSuccessResponse -> {
                val interaction = c1.body as Interaction?
                if (interaction != null) {
                    // A null body skips the insert but still re-observes local data.
                    ServiceHolder21.instance.insert(interaction)
                }
                // re-read the local data after storing the fetched item
                val refreshed = ServiceHolder21.instance.observe(queryId, queryType, queryTime).distinctUntilChanged()
                collector.emitAll(refreshed.map { SuccessState(it, null) })
            }
            is IntegerBox -> {
                val refreshed = ServiceHolder21.instance.observe(queryId, queryType, queryTime).distinctUntilChanged()
                collector.emitAll(refreshed.map { SuccessState(it, null) })
            }
            is ApiErrorResponse -> {
                collector.emitAll(local.map { ApiException(c1.code, it, c1.errorMessage) })
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
