/*
 * Acts as a suspending flow body that emits the watch history as Resource values: Loading with
 * null, then Loading with the first cached database list, then whatever the flow chosen by the API
 * response type emits. contentRepository supplies the DAO query, and receiver stores a successful
 * response.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull

/**
 * Network-bound resource for the user's watch history: emits the cached value while loading,
 * then either re-emits the refreshed local data or the error from the API.
 */
class WatchHistoryResourceFlow(
    private val contentRepository: ContentRepository,
    private val userId: Long,
    private val remoteUserId: Long,
    private val receiver: ContentRepository
)
    : suspend (FlowCollector<Resource<List<Pair<Interaction, ContentWithAuthors>>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<Pair<Interaction, ContentWithAuthors>>>>) {
        // This first emission reaches collectors before any database read.
        collector.emit(Resource.Loading(null))
        // distinctUntilChanged drops consecutive equal maps from the DAO, and WatchHistoryMapFlow
        // turns each remaining map into a list of pairs.
        val dbSource = WatchHistoryMapFlow(contentRepository
            .contentsDao.getMyWatchHistory(userId)
            .distinctUntilChanged())

        // firstOrNull takes only the first emission and cancels the rest, and it gives null if the
        // flow completes without emitting.
        val dbValue: List<Pair<Interaction, ContentWithAuthors>>? = dbSource.firstOrNull()
        // The second Loading goes out before the request, so it carries the data from before the
        // refresh during the wait.
        collector.emit(Resource.Loading(dbValue))

        // The request uses remoteUserId, while the database queries use userId.
        val apiResponse = MeifengService2.getMyWatchHistory(remoteUserId)

        when (apiResponse) {
            is ApiSuccessResponse  -> {
                // Saving happens before the new query is built, so that query reads after the
                // store.
                receiver.saveInteractionToContentWithAuthors(apiResponse.body)
                val newSource = WatchHistoryMapFlow(contentRepository
                    .contentsDao.getMyWatchHistory(userId)
                    .distinctUntilChanged())
                // invoke returns only once this collection ends.
                WatchHistorySuccessFlow(newSource)
                    .collect(collector)
            }
            is ApiEmptyResponse -> {
                // Nothing is saved for an empty response, but the database is still queried
                // afresh.
                val newSource = WatchHistoryMapFlow(contentRepository
                    .contentsDao.getMyWatchHistory(userId)
                    .distinctUntilChanged())
                WatchHistoryEmptyResponseFlow(newSource)
                    .collect(collector)
            }
            is ApiErrorResponse -> {
                // Collecting dbSource again starts a new upstream collection, paired here with the
                // failed response.
                WatchHistoryErrorFlow(dbSource, apiResponse)
                    .collect(collector)
            }
        }
    }
}
