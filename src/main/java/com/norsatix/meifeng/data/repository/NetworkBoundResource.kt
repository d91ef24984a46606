package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Serves the stored rows, fetching from the server first when shouldFetch says so: Loading with the
 * stored value, then the stored rows as Success after a successful fetch was saved, or as Error
 * with the server's message.
 */
fun <ResultType, RequestType> networkBoundResource(
    query: () -> Flow<ResultType?>,
    fetch: suspend () -> ApiResponse<RequestType>,
    saveFetchResult: suspend (RequestType) -> Unit,
    shouldFetch: (ResultType?) -> Boolean = { true },
): Flow<Resource<ResultType>> = flow {
    val data = query().first()
    if (shouldFetch(data)) {
        emit(Resource.Loading(data))
        when (val response = fetch()) {
            is ApiSuccessResponse -> {
                saveFetchResult(response.body)
                emitAll(query().map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> emitAll(query().map { Resource.Success(it) })
            is ApiErrorResponse -> emitAll(query().map { Resource.Error(response.errorMessage, it) })
        }
    } else {
        emitAll(query().map { Resource.Success(it) })
    }
}
