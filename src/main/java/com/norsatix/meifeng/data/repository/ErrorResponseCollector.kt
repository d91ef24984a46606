/*
 * Forwards each value of type T downstream as Resource.Error, pairing it with the error message
 * taken from the stored API response.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResponseCollector<T>(private val collector: FlowCollector<Resource.Error<T>>, private val apiResponse: ApiResponse<*>) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        // Precondition: apiResponse must be an ApiErrorResponse, or this cast throws on the first
        // emitted value.
        val message = (apiResponse as ApiErrorResponse).errorMessage
        collector.emit(Resource.Error(message, value))
    }
}
