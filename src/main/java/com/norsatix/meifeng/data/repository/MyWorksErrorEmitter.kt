package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a cached-data collector so each emitted value reaches downstream as an error; the
 * response given must be an ApiErrorResponse, or emit throws a cast exception.
 */
class MyWorksErrorEmitter<T>(
    private val collector: FlowCollector<Resource.Error<List<ContentWithAuthors>>>,
    private val response: ApiResponse<*>
) : FlowCollector<T> {
    /**
     * Wraps each cached [value] in a [Resource.Error] carrying the API error message
     * and forwards it downstream.
     */
    override suspend fun emit(value: T) {
        // A null cached value passes through as null error data; the list cast is unchecked, so a
        // wrong element type fails later at use.
        collector.emit(
            Resource.Error(
                (response as ApiErrorResponse<*>).errorMessage,
                value as List<ContentWithAuthors>?
            )
        )
    }
}
