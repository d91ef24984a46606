/*
 * Forwards each value it receives downstream as a Resource.Error carrying the held response's
 * error message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Pairs each upstream value with the API error message in a [Resource.Error]. */
class PermissionErrorCollector<T>(
    private val downstream: FlowCollector<Resource.Error<T>>,
    private val apiResponse: ApiResponse<*>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast runs on each emit, not at construction, so apiResponse must be an
        // ApiErrorResponse or emit throws; an empty upstream never reaches the cast.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(Resource.Error((apiResponse as ApiErrorResponse<*>).errorMessage, value))
    }
}
