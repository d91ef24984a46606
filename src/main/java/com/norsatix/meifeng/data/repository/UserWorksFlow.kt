/*
 * Loads a user's works. It first emits Loading with no data, then Loading with the cached list,
 * and then requests fresh works. After that it forwards the user's DAO query as Success, or as
 * Error carrying the response message.
 */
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

class UserWorksFlow(
        private val repository: ContentRepository,
        private val userId: Long,
        private val myWorksUserId: Long,
        private val receiverRepository: ContentRepository
) {


    suspend fun run(collector: FlowCollector<Resource<List<ContentWithAuthors>>>) {
        collector.emit(Resource.Loading(null))
        // distinctUntilChanged drops a list that is equal to the one emitted just before it.
        val upstream = repository.contentsDao.getUserWorks(userId).distinctUntilChanged()
        // Reads only the first list and then stops collecting. The result is null if the flow ends
        // without emitting.
        val current = upstream.firstOrNull()
        // Second loading state carries the cached list while the request runs.
        collector.emit(Resource.Loading(current))
        val response = MeifengService2.getMyWorks(myWorksUserId)

        when(response) {
            is ApiSuccessResponse -> {
                // The body is saved before the DAO query is collected again, so the Success flow
                // reads after the write.
                receiverRepository.saveContentWithAuthors(response.body)
                collector.emitAll(SuccessWorksFlow(repository.contentsDao.getUserWorks(userId).distinctUntilChanged()))
            }
            is ApiEmptyResponse -> collector.emitAll(EmptyWorksFlow(repository.contentsDao.getUserWorks(userId).distinctUntilChanged()))
            is ApiErrorResponse -> collector.emitAll(ErrorWorksFlow(upstream, response))
        }
    }
}
