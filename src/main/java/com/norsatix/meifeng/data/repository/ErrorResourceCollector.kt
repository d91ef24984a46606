/*
 * Adapts a collector so that every emitted value reaches downstream as Resource.Error, paired with
 * the response's error message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorResourceCollector<T>(
    private val collector: FlowCollector<Resource.Error<T>>,
    private val response: ApiResponse<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The response must be an ApiErrorResponse, or this cast throws.
        collector.emit(Resource.Error((response as ApiErrorResponse<*>).errorMessage, value))
    }
}
