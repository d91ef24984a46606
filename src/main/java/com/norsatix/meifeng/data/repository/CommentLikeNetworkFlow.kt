/*
 * Emits the comment-like state for one content and user as a sequence of Resource values: loading,
 * then loading with cached rows, then the outcome of a network fetch. The cached rows are the DAO
 * flow's first value, or null if it emits nothing. A successful fetch is saved and the DAO queried
 * again, an empty response re-queries without saving, and an error replays the original DAO flow
 * alongside the error response.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

internal class CommentLikeNetworkFlow(
    private val repository: CommentRepository,
    private val daoContentId: Long,
    private val daoUserId: Long,
    private val serviceContentId: Long,
    private val serviceUserId: Long,
    private val receiver: CommentRepository
) {

    suspend fun emitLikes(flow: FlowCollector<Resource<List<CommentLike>>>) {
        flow.emit(Resource.Loading(null))

        val dbFlow = repository.commentLikeDao.getCommentLike(
            daoContentId,
            daoUserId
        )
        val currentData = dbFlow.firstOrNull()

        // Loading is emitted twice: first with no data, then with the cached rows before the
        // network call is made.
        flow.emit(Resource.Loading(currentData))

        val apiResponse = MeifengService2.getCommentLikes(serviceContentId, serviceUserId)

        when (apiResponse) {
            is ApiSuccessResponse -> {
                // Saving before re-querying lets the new flow read the fetched likes.
                receiver.saveCommentLike(apiResponse.body)
                val newFlow = repository.commentLikeDao
                    .getCommentLike(daoContentId, daoUserId)
                flow.emitAll(CommentLikeSuccessFlow(newFlow))
            }
            is ApiEmptyResponse -> {
                val newFlow = repository.commentLikeDao
                    .getCommentLike(daoContentId, daoUserId)
                flow.emitAll(CommentLikeEmptyResponseFlow(newFlow))
            }
            is ApiErrorResponse -> {
                // dbFlow was already collected once by firstOrNull, so it is collected a second
                // time here.
                flow.emitAll(CommentLikeErrorFlow(dbFlow, apiResponse))
            }
        }
    }

}
