/*
 * Pairs remote calls through MeifengService2 with a local FeedbackDao cache. Single-item calls
 * return the API response converted to a Resource, and postFeedback also stores the returned row
 * when the call succeeds. The list calls emit Loading twice, call the network, then stream DAO
 * rows. On success they first write the rows in one transactionRunner block; on an empty response
 * they skip the write; on error they wrap the earlier DAO flow's values as Error.
 */
package com.norsatix.meifeng.data.repository

import android.content.Context
import android.net.Uri
import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.dao.FeedbackDao
import com.norsatix.meifeng.data.dao.TransactionRunner
import com.norsatix.meifeng.data.entity.Feedback
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class FeedbackRepository(
        internal val feedbackDao: FeedbackDao,
        private val transactionRunner: TransactionRunner) {

    /**
     * Only an ApiSuccessResponse is inserted, so a failed post leaves the cache unchanged, but the
     * result is converted and returned either way.
     */
    suspend fun postFeedback(feedback: Feedback, images: List<Uri>, context: Context): Resource<Feedback> {
        val result = MeifengService2.postFeedback(feedback, images, context)
        if (result is ApiSuccessResponse) {
            feedbackDao.insert(result.body)
        }
        return result.toResource()
    }

    @Throws(UnsupportedEncodingException::class)
    suspend fun getFeedback(id: Long): Resource<Feedback> =
            MeifengService2.getFeedback(id).toResource()

    /**
     * Running insertAll inside transactionRunner makes the whole list one database write rather
     * than one write per row.
     */
    private suspend fun saveFeedbacks(feedbacks: List<Feedback>) {
        transactionRunner {
            feedbackDao.insertAll(feedbacks)
        }
    }

    // Emits the cached rows while loading, then either the refreshed rows or the cached rows with the error.
    suspend fun getFeedbacks(userId: Long): Flow<Resource<List<Feedback>>> = flow {
        emit(Resource.Loading(null))
        val dbFlow = feedbackDao.getFeedbacks(userId)
        // firstOrNull takes a single snapshot and gives null if the flow ends without emitting.
        // The same dbFlow is reused later by the error branch.
        val dbVal = dbFlow.firstOrNull()

        // This emit comes before the network call, so the cached rows reach collectors while the
        // request is in flight.
        emit(Resource.Loading(dbVal))

        val response = MeifengService2.getFeedbacks(userId)

        when (response) {
            is ApiSuccessResponse -> {
                saveFeedbacks(response.body)
                // emitAll forwards each later value of the fresh query as Success, so the flow
                // does not finish while the DAO flow keeps emitting.
                emitAll(feedbackDao.getFeedbacks(userId).map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> emitAll(feedbackDao.getFeedbacks(userId).map { Resource.Success(it) })
            is ApiErrorResponse -> emitAll(dbFlow.map { Resource.Error(response.errorMessage, it) })
        }
    }

    /**
     * Follows the same steps as getFeedbacks but reads and fetches all rows instead of one user's.
     */
    suspend fun getFeedbackAll(): Flow<Resource<List<Feedback>>> = flow {
        emit(Resource.Loading(null))
        val dbFlow = feedbackDao.getFeedbackAll()
        val dbVal = dbFlow.firstOrNull()

        emit(Resource.Loading(dbVal))

        val response = MeifengService2.getFeedbackAll()

        when (response) {
            is ApiSuccessResponse -> {
                saveFeedbacks(response.body)
                emitAll(feedbackDao.getFeedbackAll().map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> emitAll(feedbackDao.getFeedbackAll().map { Resource.Success(it) })
            is ApiErrorResponse -> emitAll(dbFlow.map { Resource.Error(response.errorMessage, it) })
        }
    }
}
