/*
 * Emits a loading state, takes one snapshot of the stored groups for localItemIds and compares
 * their ids with remoteItemIds as sets. On a match it streams the local data. Otherwise it fetches
 * extraItemIds and stores a successful body through listRepository. It then streams a fresh local
 * observation, or streams local data tagged with the error if the request failed.
 */
package app.sync2

import app.article.InteractionApi
import app.content.GroupQueryRepository
import app.content.ServiceHolder18
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ListSyncCollector(
    private val localItemIds: List<Long>,
    private val remoteItemIds: List<Long>,
    private val extraItemIds: List<Long>,
    private val listRepository: GroupQueryRepository
) {
    suspend fun collectSync(collector: FlowCollector<*>) = with(collector as FlowCollector<Any?>) {
        emit(Loading(null, null))

        val localFlow = ServiceHolder18.getInstance().observeGroups(localItemIds)

        val localList = localFlow.first()
        // A null snapshot gives null here, which never equals the remote set, so a fetch follows.
        // Order and repeats are ignored, so local ids 2,1 and remote [1,2,2] compare equal.
        val localIds = localList?.map { it.id }?.toSet()
        val remoteIds = remoteItemIds.toSet()

        // Local data already covers exactly the requested ids, so no fetch is needed
        if (localIds == remoteIds) {
            emitAll(localFlow.map { LocalData(it) })
            return@with
        }

        // The second Loading exposes the local list while the request runs.
        emit(Loading(localList, null))

        val remoteRes = InteractionApi.groupService.fetchGroups(extraItemIds)

        when (remoteRes) {
            is ApiSuccessResponse -> listRepository.insert(remoteRes.body)
            is ApiErrorResponse -> { emitAll(localFlow.map { Error(remoteRes, it) }); return@with }
            is ApiEmptyResponse -> { emitAll(ServiceHolder18.getInstance().observeGroups(localItemIds).map { LocalData(it) }); return@with }
        }

        emitAll(ServiceHolder18.getInstance().observeGroups(localItemIds).map { LocalData(it) })
    }
}
