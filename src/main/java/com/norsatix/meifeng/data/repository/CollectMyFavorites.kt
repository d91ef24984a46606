/*
 * Streams a user's favorites as Resource states: first a Loading with no data, then a Loading with
 * the first cached snapshot, then a stream chosen by the network result. Cached rows come from
 * owner's DAO for daoUserId, while the request uses serviceUserId and the save goes through
 * repository.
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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

// Emits the cached favorites while loading, then refreshes them from the network.
suspend fun collectMyFavorites(
    collector: FlowCollector<Resource<List<Pair<Interaction, ContentWithAuthors>>>>,
    owner: ContentRepository,
    daoUserId: Long,
    serviceUserId: Long,
    repository: ContentRepository
) {
    collector.emit(Resource.Loading(null))

    // Each DAO snapshot is deduplicated and then turned into a list of interaction and content
    // pairs.
    val cachedFlow = owner.contentsDao.getMyFavorites(daoUserId)
        .distinctUntilChanged()
        .map { it.toList() }
    // Only the first snapshot is read here, and firstOrNull yields null if the flow ends without
    // emitting.
    val cachedFirst = cachedFlow.firstOrNull()

    // The second Loading hands over cached rows while the network request is still running.
    collector.emit(Resource.Loading(cachedFirst))

    val apiResponse = MeifengService2.getMyFavorites(serviceUserId)

    when (apiResponse) {
        is ApiEmptyResponse -> collector.emitAll(
            owner.contentsDao.getMyFavorites(daoUserId)
                .distinctUntilChanged()
                .map { it.toList() }
                .map { Resource.Success(it) }
        )
        is ApiErrorResponse -> {
            // On failure, every cached snapshot is sent as an Error that carries the message
            // together with the stored rows.
            val flow = cachedFlow.map { data ->
                Resource.Error(apiResponse.errorMessage, data)
            }
            collector.emitAll(flow)
        }
        is ApiSuccessResponse -> {
            // The body is saved before the query is collected, so the first Success already
            // includes the fresh rows, and emitAll keeps forwarding until that flow ends.
            repository.saveInteractionToContentWithAuthors(apiResponse.body)
            collector.emitAll(
                owner.contentsDao.getMyFavorites(daoUserId)
                    .distinctUntilChanged()
                    .map { it.toList() }
                    .map { Resource.Success(it) }
            )

        }
    }
}
