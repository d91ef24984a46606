/*
 * Emits the stored user record for pageId, fetches a new one when loader judges the first stored
 * value stale, and then follows the store. The first emission is always the HashCombiner.pairOf
 * marker. On a fetch, the old snapshot is emitted before the result is handled.
 */
package app.sync2

import app.article.InteractionApi
import app.content.FactoryHolder7
import app.entity.UserEntity
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

// Emits the stored page, refreshes it from the network when the check asks for it, then follows the store.
class PageLoadSuspend(
    val loader: suspend (Any?) -> Boolean,
    val pageId: Long,
    val delayMillis: Long
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.pairOf(Unit, null, null))
        
        val localFlow = FactoryHolder7.getInstance().observeById(pageId)
        // Only the first stored value is read here, or null if the flow ends empty.
        val sessionId = localFlow.firstOrNull()
        
        val isStale = loader(sessionId)
        if (!isStale) {
            collector.emitAll(localFlow.map { localData ->
                if (localData != null) ApiSuccessResponse(localData) else null
            })
            return
        }
        
        val apiResult = InteractionApi.pageApi.fetchPage(delayMillis)
        // Sent before the result is examined, so it appears on success and on failure alike.
        collector.emit(ObjectStringPairFirst(sessionId, null))
        
        when (apiResult) {
            is ApiSuccessResponse -> {
                // A null body skips the upsert, but the store is still observed again.
                val dto = apiResult.body as UserEntity?
                if (dto != null) {
                    FactoryHolder7.getInstance().upsert(dto)
                }
                collector.emitAll(FactoryHolder7.getInstance().observeById(pageId).map { cachedRecord ->
                    if (cachedRecord != null) ApiSuccessResponse(cachedRecord) else null
                })
            }
            is IntegerBox -> {
                // Follows the store again without writing anything.
                collector.emitAll(FactoryHolder7.getInstance().observeById(pageId).map { cachedRecord ->
                    if (cachedRecord != null) ApiSuccessResponse(cachedRecord) else null
                })
            }
            is ApiErrorResponse -> {
                // Repeats the error for each stored change. Other result types end the flow here.
                collector.emitAll(localFlow.map { apiResult })
            }
        }
    }
}
