/*
 * Maps each user-sync API response to a Resource and hands it on to the wrapped collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.UserSync
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class UserSyncResourceCollector<T>(private val collector: FlowCollector<Resource<UserSync>>) : FlowCollector<ApiResponse<UserSync>> {
    /**
     * An empty response becomes a success with null data, and an error keeps only its message,
     * also with null data.
     */
    override suspend fun emit(value: ApiResponse<UserSync>) = collector.emit(when (value) {
        is ApiSuccessResponse -> Resource.Success(value.body)
        is ApiEmptyResponse -> Resource.Success(null)
        is ApiErrorResponse -> Resource.Error(value.errorMessage, null)
    })
}
