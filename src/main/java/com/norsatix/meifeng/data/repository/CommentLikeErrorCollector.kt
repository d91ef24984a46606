/*
 * Wraps each upstream value in Resource.Error, pairing it with the stored response's error
 * message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits Resource.Error<T> when an element T is emitted upstream.
 */
class CommentLikeErrorCollector<T>(
    private val downstream: FlowCollector<Resource.Error<T>>,
    private val apiResponse: ApiResponse<*>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // apiResponse must be an ApiErrorResponse: the cast runs on every emit, so any other type
        // throws ClassCastException when the first value arrives.
        downstream.emit(Resource.Error((apiResponse as ApiErrorResponse<*>).errorMessage, value))
    }
}
