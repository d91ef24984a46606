package com.norsatix.meifeng.data.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

abstract class NetworkBoundResource<ResultType, RequestType> {
    suspend fun asFlow(): Flow<Resource<ResultType>> {
        val dbSource = loadFromDb()
        // firstOrNull collects only the first emission; a Flow that never emits suspends here, and
        // an empty one passes null to shouldFetch.
        return if (shouldFetch(dbSource.firstOrNull())) {
            fetchFromNetwork(dbSource)
        } else {
            dbSource.map { Resource.Success(data = it) }
        }
    }

    protected open fun onFetchFailed() {}

    protected abstract suspend fun saveCallResult(item: RequestType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract suspend fun loadFromDb(): Flow<ResultType>

    protected abstract suspend fun createCall(): Flow<ApiResponse<RequestType>>

    protected open fun processResponse(response: ApiSuccessResponse<RequestType>) =
        response.body

    private suspend fun fetchFromNetwork(dbSource: Flow<ResultType>): Flow<Resource<ResultType>> {
        // Only the first network emission is used; the whole fetch and save finish before any Flow
        // is returned, so callers get no loading state.
        return when (val apiResponse = createCall().first()) {
            is ApiSuccessResponse -> {
                saveCallResult(apiResponse.body)
                // Reloads from the database after saving so the returned data reflects the stored
                // result rather than the raw response.
                loadFromDb().map { Resource.Success(data = it) }
            }
            is ApiEmptyResponse -> {
                loadFromDb().map { Resource.Success(data = it) }
            }
            is ApiErrorResponse -> {
                onFetchFailed()
                // On error, the cached database data is still delivered alongside the message.
                dbSource.map { Resource.Error(message = apiResponse.errorMessage, data = it) }
            }
        }
    }
}
