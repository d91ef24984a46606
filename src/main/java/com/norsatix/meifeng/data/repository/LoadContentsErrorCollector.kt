package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every upstream value in Resource.Error carrying the message of the error response.
 */
class LoadContentsErrorCollector<T>(private val collector: FlowCollector<Resource.Error<T>>,
                                    private val apiResponse: ApiResponse<*>
)  : FlowCollector<T> {
    /**
     * apiResponse must be an ApiErrorResponse, or the cast throws ClassCastException inside
     * collect.
     */
    override suspend fun emit(value: T) {
        // The same error message is attached to every value; the value itself is kept as data.
        collector.emit(Resource.Error((apiResponse as ApiErrorResponse<*>).errorMessage,value))
    }
}
