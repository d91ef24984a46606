/*
 * Turns each value of an untyped flow into an error resource that pairs the value with the error
 * message of the failed API response given at construction.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryErrorCollector<T>(
    private val collector: FlowCollector<Resource.Error<List<Pair<Interaction, ContentWithAuthors>>>>,
    private val apiResponse: ApiResponse<*>
) : FlowCollector<T> {
    /**
     * apiResponse must be an ApiErrorResponse, or this cast throws ClassCastException on the first
     * emitted value and ends the collection; the outer cast is unchecked, so the value itself is
     * not verified.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(
            Resource.Error(
                (apiResponse as ApiErrorResponse<*>).errorMessage,
                value
            ) as Resource.Error<List<Pair<Interaction, ContentWithAuthors>>>
        )
    }
}
