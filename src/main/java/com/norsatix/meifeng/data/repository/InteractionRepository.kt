/*
 * Repository for a user's interaction with one content item, joining the local InteractionDao with
 * two remote services. Reads either return a single Resource from MeifengService2 or produce a
 * Flow that emits loading states, stores network results through the DAO and then keeps watching
 * the database, so later inserts reach the collector. Writes either post first and cache the
 * returned body, or insert locally and then post.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.common.data.DeltaInteraction
import com.norsatix.meifeng.data.api.MeifengService
import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.dao.InteractionDao
import com.norsatix.meifeng.data.dao.TransactionRunner
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.NetworkBoundResource
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class InteractionRepository(
    private val interactionDao: InteractionDao,
    private val transactionRunner: TransactionRunner,
    private val meifengService: MeifengService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) {
    suspend fun getInteractionFromNetwork(userId: Long, contentId: Long): Resource<Interaction> {
        return MeifengService2.getInteraction(userId, contentId).toResource()
    }

    /**
     * Builds the flow on dispatcher and hands the decisions about fetching and saving to
     * NetworkBoundResource through the four overrides.
     */
    suspend fun getInteraction2(userId: Long, contentId: Long): Flow<Resource<Interaction>> {
        return withContext(dispatcher) {
            object :
                NetworkBoundResource<Interaction, Interaction>() {
                override suspend fun saveCallResult(item: Interaction) {
                    withContext(dispatcher) {
                        interactionDao.insert(item)
                    }

                }

                /**
                 * Any cached row stops the fetch, however stale it may be.
                 */
                override fun shouldFetch(data: Interaction?) = data == null

                override suspend fun loadFromDb() =
                    interactionDao.getInteraction(userId, contentId).distinctUntilChanged()

                override suspend fun createCall() = meifengService.getInteraction(userId, contentId)
            }.asFlow()
        }
    }

    /**
     * Only an ApiSuccessResponse body is cached, so error and empty responses leave the database
     * as it was; also returns the response unchanged for toResource.
     */
    suspend fun postInteraction(interaction: Interaction, delta: DeltaInteraction) =
        MeifengService2.postInteraction(interaction, delta).also { if (it is ApiSuccessResponse) interactionDao.insert(it.body) }
            .toResource()

    /**
     * The local row is written before the request so DAO observers see the change at once, and the
     * response is dropped, so a failed post still leaves that row in place.
     */
    suspend fun postInteraction2(interaction: Interaction, delta: DeltaInteraction){
        interactionDao.insert(interaction)
        meifengService.postInteraction(interaction, delta)

    }

    // Emits the cached value while loading, then follows the database after the network call
    suspend fun getInteraction(userId: Long, contentId: Long): Flow<Resource<Interaction?>> = flow {
        emit(Resource.Loading(null))
        val dbFlow = interactionDao.getInteraction(userId, contentId).distinctUntilChanged()
        // Takes only the current cached row, or null if the flow ends with no value, and stops
        // collecting.
        val dbValue = dbFlow.firstOrNull()
        // Loading(null) comes first and Loading(dbValue) follows before the network call, so the
        // cached value shows while the request runs.
        emit(Resource.Loading(dbValue))
        val apiResponse = MeifengService2.getInteraction(userId, contentId)
        when (apiResponse) {
            is ApiSuccessResponse -> {
                // A null body skips the insert, but the code still switches to observing the
                // database.
                apiResponse.body?.let { interactionDao.insert(it) }
                emitAll(interactionDao.getInteraction(userId, contentId).distinctUntilChanged().map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> emitAll(interactionDao.getInteraction(userId, contentId).distinctUntilChanged().map { Resource.Success(it) })
            is ApiErrorResponse -> {
                // Every later database value is also wrapped with the same error message, so the
                // collector keeps getting Error states.
                emitAll(dbFlow.map { Resource.Error(apiResponse.errorMessage, it) })
            }
        }
    }
}
