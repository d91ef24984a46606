/*
 * Wraps each received value in Resource.Error and attaches the error message taken from the stored
 * response.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorWorksCollector<T>(
    private val collector: FlowCollector<Resource.Error<T>>,
    private val response: ApiResponse<*>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The response must be an ApiErrorResponse, or this cast throws ClassCastException.
        collector.emit(Resource.Error((response as ApiErrorResponse<*>).errorMessage, value))
    }
}
