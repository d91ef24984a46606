/*
 * Streams revenue states for one interaction, starting with a HashCombiner.l value. The listener
 * then reads the first cached snapshot and decides whether to call the network. Without a fetch,
 * the cache is streamed as ObjectStringPairSecond. With a fetch, the cached snapshot is emitted as
 * ObjectStringPairFirst before the fetch result is applied.
 */
package app.sync2

import app.article.InteractionApi
import app.content.RevenueDaoHolder
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiException
import app.model.ApiSuccessResponse
import app.model.ContinuationLambda
import app.model.ObjectStringPair
import app.model.ObjectStringPairFirst
import app.model.ObjectStringPairSecond
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private class InteractionFlowCollector(
    private val listener: ContinuationLambda,
    private val interactionId: Long
) {
    suspend fun run(collector: FlowCollector<ObjectStringPair>) {
        collector.emit(HashCombiner.l(null, null, null))

        // The cached revenues decide whether a refresh from the network is needed
        val revenueFlow = RevenueDaoHolder.instance.observeRevenues(interactionId)
        val cached = revenueFlow.first()

        // A false answer skips the network entirely, and run returns only after the cache flow
        // ends.
        if (!listener.invoke(cached)) {
            collector.emitAll(revenueFlow.map { ObjectStringPairSecond(it) })
            return
        }

        val result = InteractionApi.revenue.fetchRevenues()
        // This is sent only after the fetch returns, whatever the fetch's outcome.
        collector.emit(ObjectStringPairFirst(cached, null))

        // The error branch maps each cached emission to an ApiException, using an empty message
        // when the error gives none.
        when (result) {
            is ApiSuccessResponse -> {
                RevenueDaoHolder.instance.insertAll(result.body)
                collector.emitAll(
                    RevenueDaoHolder.instance.observeRevenues(interactionId).map { ObjectStringPairSecond(it) }
                )
            }

            is ApiEmptyResponse -> collector.emitAll(
                RevenueDaoHolder.instance.observeRevenues(interactionId).map { ObjectStringPairSecond(it) }
            )

            is ApiErrorResponse -> collector.emitAll(
                revenueFlow.map { ApiException(result.message.orEmpty(), it) }
            )
        }
    }
}
