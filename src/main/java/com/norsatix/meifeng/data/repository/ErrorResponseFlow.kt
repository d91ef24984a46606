/*
 * Wraps a source flow so that each of its values is emitted as Resource.Error with the message
 * from apiResponse; the source is collected afresh on every collect call.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorResponseFlow<T>(private val source: Flow<T>, private val apiResponse: ApiResponse<*>) : Flow<Resource.Error<T>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<T>>) {
        ErrorResponseCollector(collector, apiResponse).let { errorResponseCollector ->
            source.collect(errorResponseCollector)
        }
    }
}
