/*
 * Loads ancestor comments cache-first, then from the network, emitting Resource states to one
 * collector in a fixed order. It emits Loading with no data, then Loading with the first cached
 * list, then requests ancestors for contentId. A success response is saved through receiver, and
 * then the database query is collected again as Success. An empty response collects the query as
 * Success without saving, and an error collects the original query flow as Error.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

class LoadAncestorComments2Lambda(
    private val repository: CommentRepository,
    private val commentsContentId: Long,
    private val contentId: Long,
    private val receiver: CommentRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<CommentWithUser>>>) {
        collector.emit(Resource.Loading(null))
        val dbDaoFlow = repository.commentsDao.loadAncestorComments(commentsContentId)
        // firstOrNull takes only the current cached list; it is null if the query flow completes
        // without emitting.
        val data = dbDaoFlow.firstOrNull()
        // Loading is sent with cached data before the network call, so the cached rows show
        // during the whole request.
        collector.emit(Resource.Loading(data))
        val apiResponse = MeifengService2.getAncestorComments(contentId)
        when (apiResponse) {
            is ApiSuccessResponse -> {
                val body = apiResponse.body
                // Saving happens before the query below is collected, so its Success emissions can
                // include the fetched rows.
                receiver.saveCommentWithUser(body)
                // emitAll returns only once the wrapped query flow completes, so invoke stays
                // suspended while that flow keeps emitting.
                collector.emitAll(SuccessFlow(repository.commentsDao.loadAncestorComments(commentsContentId)))
            }
            is ApiEmptyResponse -> {
                collector.emitAll(EmptyResponseFlow(repository.commentsDao.loadAncestorComments(commentsContentId)))
            }
            is ApiErrorResponse -> {
                // Cached data is re-emitted alongside the error message
                collector.emitAll(ErrorResponseFlow(dbDaoFlow, apiResponse))
            }
        }
    }

}
