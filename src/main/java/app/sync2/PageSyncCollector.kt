/*
 * Emits loading, snapshots observeUsers for localPageIds and skips the network when those ids
 * equal remotePageIds as sets. Otherwise it emits the snapshot as loading and fetches users. A
 * successful body is upserted via pageRepository, and then a new local observation is streamed. An
 * error instead streams each local value paired with the error.
 */
package app.sync2

import app.article.InteractionApi
import app.content.FactoryHolder7
import app.content.UserDaoImpl
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PageSyncCollector(
    private val localPageIds: List<Long>,
    private val remotePageIds: List<Long>,
    private val extraPageIds: List<Long>,
    private val pageRepository: UserDaoImpl
) {
    suspend fun collectSync(collector: FlowCollector<*>) = with(collector as FlowCollector<Any?>) {
        emit(Loading(null, null))

        val localFlow = FactoryHolder7.getInstance().observeUsers(localPageIds)
        val localPages = localFlow.first()
        val localIds = localPages?.map { it.id }?.toSet()
        val remoteIds = remotePageIds.toSet()

        // Local data already covers exactly the requested ids, so no fetch is needed
        if (localIds == remoteIds) {
            emitAll(localFlow.map { LocalData(it) })
            return@with
        }

        // The fetch list is extraPageIds followed by the distinct local ids, so extra [9] with
        // local ids 3,3,4 gives [9, 3, 4]. A null snapshot adds nothing, and an id present in both
        // parts appears twice in the resulting List.
        val pageIdsToFetch = extraPageIds + localPages?.map { it.id }.orEmpty().toSet()
        // This second Loading carries the local snapshot so the UI can show it while the remote
        // request runs.
        emit(Loading(localPages, null))
        val remoteResult = InteractionApi.userService.fetchUsers(pageIdsToFetch)

        when (remoteResult) {
            is ApiSuccessResponse -> {
                pageRepository.upsertAll(remoteResult.body)
            }

            is ApiEmptyResponse -> {
                emitAll(FactoryHolder7.getInstance().observeUsers(localPageIds).map { freshData -> LocalData(freshData) })
                return@with
            }

            is ApiErrorResponse -> {
                emitAll(localFlow.map { Error(remoteResult, it) })
                return@with
            }
        }

        emitAll(FactoryHolder7.getInstance().observeUsers(localPageIds).map { freshData -> LocalData(freshData) })
    }
}
