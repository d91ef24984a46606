/*
 * Loads one content item, choosing between the local observed flow and a network fetch, and
 * streams the stages into a FlowCollector. It emits an initial value, observes a source using
 * timeoutMillis, and passes the first value to fallback. If fallback returns false, the source is
 * forwarded and no request is made. Otherwise it fetches as the current user or anonymously, runs
 * the refresh sequence on a 404, and emits the earlier value. Success then saves the body and
 * re-observes, an empty result re-observes, and an error replays the original source.
 */
package app.sync2

import app.article.InteractionApi
import app.cache.relation.ContentWithAuthors
import app.config.AppSettings
import app.content.ServiceHolder11
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import app.util2.IllegalRequestException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt

/**
 * The fallback route decides whether the network is contacted. timeoutMillis feeds every observe
 * call, delayMillis feeds both the fetch and the refresh sequence, and backoff is used only by the
 * refresh sequence.
 */
class ResponseCollector(
    private val fallback: ManagerRoute,
    private val timeoutMillis: Long,
    private val delayMillis: Long,
    private val backoff: DataRepository,
) {

    suspend fun collectResponses(value: Any?, collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.pairOf(value, null, null))
        val source = FlowKt.n(ServiceHolder11.getInstance().observe(timeoutMillis))
        val first = FlowKt.v(source)
        // This early return skips the network fetch and the second emission.
        if (!fallback.invoke(first)) {
            FlowKt.s(collector)
            source.collect(Command(collector, 10))
            return
        }
        val response: ApiResult<*> =
            if (AppSettings.currentUser() != null) {
                InteractionApi.SINGLE.fetchForUser(delayMillis)
            } else {
                InteractionApi.SINGLE.fetchAnonymous(delayMillis)
            }
        // A 404 runs the refresh sequence before the result is handled
        if (response is ApiErrorResponse && response.code == 404) {
            DataRepository.runRefreshSequence(backoff, delayMillis)
        }
        // This emission waits for any 404 refresh sequence to finish first.
        collector.emit(ObjectStringPairFirst(first, null))
        when (response) {
            is ApiSuccessResponse -> {
                // A null body skips saving, but the flow is still re-observed with code 8.
                val body = response.body as ContentWithAuthors?
                if (body != null) {
                    val sync = Player.flowSource()
                    sync.saveRecord(body)
                }
                val refreshed = FlowKt.n(ServiceHolder11.getInstance().observe(timeoutMillis))
                FlowKt.s(collector)
                refreshed.collect(Command(collector, 8))
            }
            is ApiEmptyResponse -> {
                val refreshed = FlowKt.n(ServiceHolder11.getInstance().observe(timeoutMillis))
                FlowKt.s(collector)
                refreshed.collect(Command(collector, 9))
            }
            is ApiErrorResponse -> {
                FlowKt.s(collector)
                // Errors, including a 404 after its refresh sequence, end by collecting the first
                // source with the response attached.
                source.collect(ResultCommand(collector, response, 11))
            }
            else -> throw IllegalRequestException()
        }
    }
}
