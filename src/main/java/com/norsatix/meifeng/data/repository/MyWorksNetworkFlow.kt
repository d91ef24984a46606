package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.FlowCollector

/**
 * daoUserId keys the local query and userId the network call; receiverRepository stores fetched
 * results.
 */
class MyWorksNetworkFlow(
    private val repository: ContentRepository,
    private val daoUserId: Long,
    private val userId: Long,
    private val receiverRepository: ContentRepository,

    ) {
    /**
     * Emits loading states, fetches the works from the network, and then streams
     * the local data as success, success or error depending on the response.
     */
    suspend fun invoke(
        collector: FlowCollector<Resource<List<ContentWithAuthors>>>
    ){
        // Loading with no data is sent first, before the database read can suspend.
        collector.emit(Resource.Loading(data = null))
        val dbSource = repository.contentsDao.getMyWorks(daoUserId).distinctUntilChanged()
        // Only the first snapshot is read here, to send as loading data.
        val localData = dbSource.firstOrNull()

        // Sent before the network call, so the loading state carries the cached list during the
        // wait.
        collector.emit(Resource.Loading(data = localData))

        val apiResponse: ApiResponse<List<ContentWithAuthors>> =
            MeifengService2.getMyWorks(userId)

        if(apiResponse is ApiSuccessResponse){
            val list = apiResponse.body
            receiverRepository.saveContentWithAuthors(list)
            // Queried again after saving so the stream includes the fetched rows.
            val newDbSource = repository.contentsDao.getMyWorks(daoUserId).distinctUntilChanged()
            collector.emitAll(MyWorksSuccessFlow(newDbSource))

        }else if(apiResponse is ApiEmptyResponse){
            // An empty response stores nothing, but the query is still run again.
            val newDbSource = repository.contentsDao.getMyWorks(daoUserId).distinctUntilChanged()
            collector.emitAll(MyWorksEmptyResponseFlow(newDbSource))
        }else if(apiResponse is ApiErrorResponse){
            // Keep serving the cached data, each item wrapped in an error carrying the message.
            collector.emitAll(MyWorksErrorFlow(dbSource,apiResponse))
        }

    }



}
