package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Emits Loading with no data, then Loading with the cached row before the network call, then
 * follows the database rows as Success or, after an API error, as Error carrying the cached row.
 */
private fun ContentRepository.loadContentFlow(
    contentId: Long,
    serviceContentId: Long
): Flow<Resource<ContentWithAuthors>> {
    return flow {
        emit(Resource.Loading(null))
        val cachedFlow = contentsDao.contentWithID(contentId).distinctUntilChanged()
        // Only the first cached value is read here; the same flow is collected again below for the
        // error path.
        val cachedData = cachedFlow.firstOrNull()
        // This second Loading goes out before the network call, so cached data is shown while the
        // response is awaited.
        emit(Resource.Loading(cachedData))
        val apiResponse = MeifengService2.getContent(serviceContentId)
        when (apiResponse) {
            is ApiSuccessResponse -> {
                val response = apiResponse.body
                // The response is written through the database, and the DAO flow then emits the
                // saved row.
                transactionRunner {
                    saveContentWithAuthorsBlock(response)
                }
                emitAll(contentsDao.contentWithID(contentId).distinctUntilChanged().map {
                    Resource.Success(it)
                })
            }
            is ApiEmptyResponse -> {
                emitAll(contentsDao.contentWithID(contentId).distinctUntilChanged().map {
                    Resource.Success(it)
                })
            }
            is ApiErrorResponse -> {
                emitAll(cachedFlow.map {
                    Resource.Error(apiResponse.errorMessage, it)
                })
            }
        }
    }
}
