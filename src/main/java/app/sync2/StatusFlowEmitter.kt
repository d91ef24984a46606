/*
 * Emits a loading state, then reads the first cached value for requestId from
 * FactoryHolder0.instance() and asks handler whether to refresh it. If handler declines, the
 * cached flow is streamed through FlowEmitterLambda and nothing is fetched. Otherwise the detail
 * endpoint is called, using the guest variant when no user id is set. The response then decides
 * what happens: store the body and re-observe, re-observe only, or replay the cached flow with the
 * error. Other response types throw IllegalRequestException.
 */
package app.sync2

import app.article.InteractionApi
import app.config.AppSettings
import app.content.FactoryHolder0
import app.flow.ForwardingCollector
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import app.cache.relation.ContentWithAuthors
import app.util2.IllegalRequestException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class StatusFlowEmitter(
    private val handler: FeedStaleCheckLambda,
    private val requestId: Long,
    private val delayMillis: Long,
    private val repository: DataRepository,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.loading(null, null, null))
        val first = FactoryHolder0.instance().observeById(requestId)
        val upstream = first.first()
        val shouldStop = handler(upstream)
        // The remote copy is only requested when the check on the cached value passes.
        val request: ApiResult = if (shouldStop) {
            if (AppSettings.userId() != null)
                InteractionApi.detail.fetch(delayMillis)
            else
                InteractionApi.detail.fetchAsGuest(delayMillis)
        } else {
            first.collect(FlowEmitterLambda(collector, 0))
            return
        }

        // The remote side no longer has it: drop it from the repository as well.
        when (request) {
            is ApiErrorResponse -> when (request.code) {
                // Only a 404 triggers the delete. Other error codes skip it, and every error, 404
                // included, still reaches the replay branch below.
                404 -> repository.delete(delayMillis)
            }
        }

        // upstream was read before the request, so collectors get the pre-fetch snapshot even
        // after a delete.
        collector.emit(ObjectStringPairFirst(upstream, null))

        when (request) {
            is ApiSuccessResponse -> {
                (request.body as ContentWithAuthors?)?.let {
                    // A null body skips the insert, but the store is still re-observed.
                    Player.instance().insert(it)
                }
                FactoryHolder0.instance().observeById(requestId).collect(ForwardingCollector(collector, 28))
            }

            is IntegerBox -> {
                FactoryHolder0.instance().observeById(requestId).collect(ForwardingCollector(collector, 29))
            }

            is ApiErrorResponse -> {
                first.collect(FlowSource(collector, request, 8))
            }

            else -> throw IllegalRequestException()
        }
    }
}
