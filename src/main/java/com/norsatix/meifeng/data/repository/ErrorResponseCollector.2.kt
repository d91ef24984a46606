package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorResponseCollector<T>(val collector: FlowCollector<Resource.Error<T>>,
                                private val response: ApiResponse) : FlowCollector<T> {
    /**
     * The cast assumes response is an ApiErrorResponse; any other subtype throws
     * ClassCastException on the first emitted value.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            Resource.Error(
                (response as ApiErrorResponse).errorMessage, value
            )
        )
    }
}
