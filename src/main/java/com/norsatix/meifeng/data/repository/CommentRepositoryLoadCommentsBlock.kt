/*
 * Loads comments for one content item into a single collector: it reads the local database once,
 * fetches from the service, then forwards a database flow wrapped as success or error.
 * loadContentId is used only for database reads and fetchContentId only for the request, while the
 * save goes through receiver rather than repository.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

class CommentRepositoryLoadCommentsBlock(
    private val repository: CommentRepository,
    private val loadContentId: Long,
    private val fetchContentId: Long,
    private val receiver: CommentRepository) {
    // Emits the cached comments while fetching, then re-emits from the database or the error state
    suspend fun execute(collector: FlowCollector<Resource<List<CommentWithUser>>>) {
        // The first Loading carries no data, so observers can show progress before the database is
        // read.
        collector.emit(Resource.Loading(null))
        val dbSource: Flow<List<CommentWithUser>> = repository.commentsDao.loadComments(loadContentId)
        // firstOrNull takes only the first list and stops collecting; it yields null if the query
        // flow completes without emitting.
        val cachedData = dbSource.firstOrNull()
        // The cache is emitted before the network call, so a slow request does not delay the
        // cached data.
        collector.emit(Resource.Loading(cachedData))
        val apiResponse = MeifengService2.getComments(fetchContentId)
        when (apiResponse) {
            is ApiSuccessResponse -> {
                // The save must finish before the database is queried again, so the new flow
                // already holds the fetched comments.
                receiver.saveCommentWithUser(apiResponse.body)
                val updatedDbSource: Flow<List<CommentWithUser>> = repository.commentsDao.loadComments(loadContentId)
                collector.emitAll(CommentRepositoryLoadCommentsSuccessFlow(updatedDbSource))
            }
            is ApiEmptyResponse -> {
                // With an empty body nothing is saved, but a fresh database flow is still
                // forwarded, wrapped by EmptyResponseFlow.
                val updatedDbSource: Flow<List<CommentWithUser>> = repository.commentsDao.loadComments(loadContentId)
                collector.emitAll(EmptyResponseFlow(updatedDbSource))
            }
            is ApiErrorResponse -> {
                // The error branch reuses the first query flow and does not save anything.
                collector.emitAll(CommentRepositoryLoadCommentsErrorFlow(dbSource, apiResponse))
            }
        }
    }
}
