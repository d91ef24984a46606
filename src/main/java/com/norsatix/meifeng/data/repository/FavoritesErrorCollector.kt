/*
 * Wraps each upstream value in Resource.Error, paired with the stored response's error message,
 * and passes it downstream.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class FavoritesErrorCollector<T>(
    private val downstream: FlowCollector<Resource.Error<T>>,
    private val apiResponse: ApiResponse<*>? ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast runs on every emit, so a null or non-error response throws only once a value
        // arrives.
        downstream.emit(Resource.Error((apiResponse as ApiErrorResponse<*>).errorMessage, value))
    }
}
