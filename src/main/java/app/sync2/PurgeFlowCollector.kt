/*
 * Builds the emissions of a flow for one pageId from FactoryHolder7 storage, starting with an
 * empty pair. The first stored value is checked by IdleTimeoutCheck. If no refresh is due, stored
 * values are streamed as they are. Otherwise the code awaits a refresh through
 * InteractionApi.secondary with delayMs, emits the old value, stores any returned UserEntity, and
 * streams stored data with a different numeric argument for each outcome.
 */
package app.sync2

import app.article.InteractionApi
import app.content.FactoryHolder7
import app.entity.UserEntity
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class PurgeFlowCollector(private val source: IdleTimeoutCheck, private val pageId: Long, private val delayMs: Long) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ObjectStringPairFirst(null, null))

        val data = FactoryHolder7.getInstance()
        val flow = data.observe(pageId)

        // first() suspends until storage emits once, and this snapshot decides the branch and is
        // emitted again after the refresh.
        val preFlow = flow.first()
        val stillValid = source(preFlow)

        // No request needed: forward the stored values as they are
        if (!stillValid) {
            flow.collect(flowEmitterList(collector, 25))
            return
        }

        val result = InteractionApi.secondary.refresh(delayMs)
        // This emit comes only after the refresh returns, so collectors see the old snapshot once
        // the request is done.
        collector.emit(ObjectStringPairFirst(preFlow, null))

        when (result) {
            is ApiSuccessResponse -> {
                val info = result.data as UserEntity?
                if (info != null) FactoryHolder7.getInstance().insert(info)

                // A new observation starts after the insert, so it reads storage after the write.
                FactoryHolder7.getInstance().observe(pageId).collect(flowEmitterList(collector, 23))
            }

            is IntegerBox -> {
                FactoryHolder7.getInstance().observe(pageId).collect(flowEmitterList(collector, 24))
            }

            // Forward the stored values together with the failure
            is ApiErrorResponse -> {
                flow.collect(BufferSinkCollector(collector, result, 5))
            }
        }
    }
}
