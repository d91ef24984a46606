package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

/**
 * Emits cached rows first, then fetches from the network and emits database rows tagged by the
 * network outcome; the collector keeps receiving database updates after that.
 */
suspend fun FlowCollector<Resource<List<ContentWithAuthors>>>.loadContentsFlow(
    repository: ContentRepository,
    limit: Int,
    refUserId: Long? = null,
    contentsPageLimit: Int,
    receiver: ContentRepository
) {

    // Loading with null goes out before any database read, so observers see progress at once.
    emit(Resource.Loading(null))
    val localContents = repository.contentsDao
        .contentsSortedByTime(limit)
        .distinctUntilChanged()
    // Only the first database snapshot is taken here; it becomes the Loading payload while the
    // network request runs.
    val dbValue: List<ContentWithAuthors>? = localContents.firstOrNull()
    // The second Loading carries the cached rows, which may be null if the flow ended without
    // emitting.
    emit(Resource.Loading(dbValue))
    val apiResponse = MeifengService2.getContents(refUserId, contentsPageLimit)
    when (apiResponse) {
        is ApiSuccessResponse -> {
            val contents = apiResponse.body
            // Saving must finish before the query below runs, or the success flow could start from
            // stale rows.
            receiver.saveContentWithAuthors(contents)
            // The database has just been updated, so query it again for the fresh contents.
            val newContents = repository.contentsDao
                .contentsSortedByTime(limit)
                .distinctUntilChanged()
            emitAll(LoadContentsSuccessFlow(newContents))
        }
        is ApiEmptyResponse -> {
            //reload from disk whatever we had
            val newContents = repository.contentsDao
                .contentsSortedByTime(limit)
                .distinctUntilChanged()
            //the last empty response is ok
            emitAll(LoadContentsEmptyResponseFlow(newContents))
        }
        is ApiErrorResponse ->
            emitAll(LoadContentsErrorFlow(localContents, apiResponse))
    }
}
