/*
 * Turns a flow of plain values into a flow of error results. Each value still arrives as data,
 * next to the failure message taken from one stored response.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

// Wraps each value with the error message of the failed response.
class CommentsErrorCollector<T>(
    private val collector : FlowCollector<Resource.Error<T>>,
    private val apiResponse: ApiResponse<*>,
) : FlowCollector<T> {
    /**
     * The stored response must be an ApiErrorResponse, since the cast fails on any other kind at
     * the first emitted value.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            Resource.Error(
                message = (apiResponse as ApiErrorResponse<T>).errorMessage,
                data = value
            )
        )
    }
}
