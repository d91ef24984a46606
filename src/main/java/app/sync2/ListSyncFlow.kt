/*
 * Emits the stored items for localIds and calls the list API only when their comment ids, taken as
 * a set, differ from previousSet. The first emission is always the HashCombiner.pairOf marker.
 * After a fetch, it emits the old snapshot, then either follows the store again or repeats the
 * error.
 */
package app.sync2

import app.article.InteractionApi
import app.content.ServiceHolder9
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

// Emits the stored items and only asks the network when the stored ids differ from the expected ones.
class ListSyncFlow(
    val localIds: List<Long>,
    val previousSet: List<Long>,
    val delta: List<Any>,
    val presenter: DataSyncWriter
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.pairOf(Unit, null, null))
        
        val flow = ServiceHolder9.getInstance().observeByIds(localIds)
        val resultList = flow.firstOrNull()
        // Null when the store flow completes without a value. A null set never equals
        // previousSet.toSet(), so that case always fetches.
        val subscript = resultList?.map { it.comment.id }?.toSet()
        
        // Order and duplicates are ignored: stored ids [3, 1, 1] match previousSet [1, 3], so no
        // request is made.
        if (subscript == previousSet.toSet()) {
            collector.emitAll(flow.map { localData ->
                if (localData != null) ApiSuccessResponse(localData) else null
            })
            return
        }
        
        val sheet = resultList?.map { it.comment.id } ?: emptyList()
        // Only the stored ids are deduplicated, in first-seen order. For example, delta [5] and
        // stored [3, 1, 3] give [5, 3, 1], and an id found in both lists appears twice.
        val mergedList = delta + sheet.toSet()
        
        val apiResult = InteractionApi.listApi.fetchList(mergedList)
        collector.emit(ObjectStringPairFirst(resultList, null))
        
        when (apiResult) {
            is ApiSuccessResponse -> {
                // Unlike ImageListLoader, this save runs on the caller's context.
                presenter.saveItems(apiResult.body as List<Any?>)
                collector.emitAll(ServiceHolder9.getInstance().observeByIds(localIds).map { cachedRecord ->
                    if (cachedRecord != null) ApiSuccessResponse(cachedRecord) else null
                })
            }
            is IntegerBox -> {
                collector.emitAll(ServiceHolder9.getInstance().observeByIds(localIds).map { cachedRecord ->
                    if (cachedRecord != null) ApiSuccessResponse(cachedRecord) else null
                })
            }
            is ApiErrorResponse -> {
                // Repeats the same error once for each stored change. Other result types stop
                // after the snapshot.
                collector.emitAll(flow.map { apiResult })
            }
        }
    }
}
