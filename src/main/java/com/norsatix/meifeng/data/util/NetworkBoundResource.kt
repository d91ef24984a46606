/*
 * Decides whether to serve cached database data or refresh it from the network first, and exposes
 * the outcome as a flow of Resource states. Two forms do this: an abstract class whose subclasses
 * supply the load, fetch, save and policy hooks, and a function that takes the same hooks as
 * lambdas and also emits Loading states first. In both, the database is read once to make the
 * decision. A successful response is saved before the database is reloaded, and an error falls
 * back to the database flow wrapped as Error.
 */
package com.norsatix.meifeng.data.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

abstract class NetworkBoundResource<ResultType, RequestType> {
    suspend fun asFlow(): Flow<Resource<ResultType>> {
        val dbSource = loadFromDb()
        // Only the first emitted value (null if the flow is empty) reaches shouldFetch. The
        // returned flow later collects dbSource again from its start.
        return if (shouldFetch(dbSource.firstOrNull())) {
            fetchFromNetwork(dbSource)
        } else {
            dbSource.map { Resource.Success(data = it) }
        }
    }

    protected open fun onFetchFailed() {}

    protected abstract suspend fun saveCallResult(item: RequestType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract suspend fun loadFromDb(): Flow<ResultType?>

    protected abstract suspend fun createCall(): Flow<ApiResponse<RequestType>>

    protected open fun processResponse(response: ApiSuccessResponse<RequestType>) =
        response.body

    private suspend fun fetchFromNetwork(dbSource: Flow<ResultType?>): Flow<Resource<ResultType>> {
        // Only the first response emitted by createCall is used, and any later ones are ignored.
        return when (val apiResponse = createCall().first()) {
            is ApiSuccessResponse -> {
                saveCallResult(processResponse(apiResponse))
                // loadFromDb is called again after saving so the emitted data includes what was
                // just written.
                loadFromDb().map { Resource.Success(data = it) }
            }
            is ApiEmptyResponse -> {
                loadFromDb().map { Resource.Success(data = it) }
            }
            is ApiErrorResponse -> {
                onFetchFailed()
                // Error keeps the cached data, so callers can still show it next to errorMessage.
                dbSource.map { Resource.Error(message = apiResponse.errorMessage, data = it) }
            }
        }
    }
}

/**
 * 网络边界资源
 */
fun <ResultType, RequestType> networkBoundResource(
    // 从数据库加载数据
    loadFromDb: () -> Flow<ResultType?>,
    // 从网络获取数据
    createCall: suspend () -> ApiResponse<RequestType>,
    // 网络请求失败时回调
    onFetchFailed: () -> Unit = {},
    // 是否需要从网络获取数据
    shouldFetch: (ResultType?) -> Boolean = { true },
    // 处理网络响应
    processResponse: (ApiSuccessResponse<RequestType>) -> RequestType = { it.body },
    // 保存网络数据到数据库
    saveCallResult: suspend (RequestType) -> Unit
): Flow<Resource<ResultType?>> = flow {
    // 先发射加载中状态，再从数据库加载数据
    emit(Resource.Loading(null))

    val dbFlow = loadFromDb()
    // On a fetch, collectors see Loading(null) and then Loading(data) before any result.
    val data = dbFlow.firstOrNull()

    // 判断是否需要从网络获取数据
    if (shouldFetch(data)) {
        // 设置加载中状态
        emit(Resource.Loading(data))

        // 从网络获取数据
        val response = createCall()

        when (response) {
            is ApiSuccessResponse -> {
                // 处理响应
                val processedResponse = processResponse(response)

                // 保存到数据库
                saveCallResult(processedResponse)

                // 重新从数据库加载并发射
                emitAll(loadFromDb().map { Resource.Success(it) })
            }

            is ApiEmptyResponse -> {
                // 网络无数据，重新从数据库加载并以成功状态发射
                emitAll(loadFromDb().map { Resource.Success(it) })
            }

            is ApiErrorResponse -> {
                // 处理错误
                onFetchFailed()

                // 发射错误状态，并附带当前数据
                emitAll(dbFlow.map { Resource.Error(response.errorMessage, it) })
            }
        }
    } else {
        // 不需要从网络获取数据，直接发射数据库数据
        emitAll(dbFlow.map { Resource.Success(it) })
    }
}

fun <ResultType> fetchFromNetwork(
    dbSource: Flow<ResultType?>
) {

}
