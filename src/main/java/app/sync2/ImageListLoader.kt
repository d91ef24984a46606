/*
 * Emits a stored list for pageId, refreshes it from the image API when staleOperation says the
 * first stored value is stale, and then keeps emitting whatever the store holds. The first
 * emission is always the HashCombiner.pairOf marker. If a refresh runs, an ObjectStringPairFirst
 * holding the stored snapshot comes next, then the outcome picks what follows.
 */
package app.sync2

import app.article.InteractionApi
import app.content.ServiceHolder19
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// Emits the stored list, refreshes it from the network when the check asks for it, then follows the store.
class ImageListLoader(
    val staleOperation: suspend (Any?) -> Boolean,
    val pageId: Long,
    val delayMillis: Long,
    val presenter: DataSyncWriter
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.pairOf(Unit, null, null))
        
        val localFlow = ServiceHolder19.getInstance().observeById(pageId)
        // Takes only the first stored value, or null if the flow completes empty; staleOperation
        // decides from it.
        val sessionId = localFlow.firstOrNull()
        
        val isStale = staleOperation(sessionId)
        if (!isStale) {
            collector.emitAll(localFlow.map { localData ->
                if (localData != null) ApiSuccessResponse(localData) else null
            })
            return
        }
        
        val apiResult = InteractionApi.imageApi.fetchImages(delayMillis)
        // Sent whatever the API result, before any saving, so collectors see the old snapshot
        // while the refresh settles.
        collector.emit(ObjectStringPairFirst(sessionId, null))
        
        when (apiResult) {
            is ApiSuccessResponse -> {
                val dto = apiResult.body as List<Any?>
                // The save runs in presenter.context, and the store is observed again only once it
                // returns.
                withContext(presenter.context) {
                    presenter.saveItems(dto)
                }
                collector.emitAll(ServiceHolder19.getInstance().observeById(pageId).map { cachedRecord ->
                    if (cachedRecord != null) ApiSuccessResponse(cachedRecord) else null
                })
            }
            is IntegerBox -> {
                collector.emitAll(ServiceHolder19.getInstance().observeById(pageId).map { cachedRecord ->
                    if (cachedRecord != null) ApiSuccessResponse(cachedRecord) else null
                })
            }
            is ApiErrorResponse -> {
                // Repeats the same error once for each stored change. Result types other than
                // these three end the flow after the snapshot.
                collector.emitAll(localFlow.map { apiResult })
            }
        }
    }
}
