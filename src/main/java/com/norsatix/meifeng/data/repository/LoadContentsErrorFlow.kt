/*
 * Flow that, when collected, sends each upstream value through LoadContentsErrorCollector, which
 * emits it as Resource.Error with the error message from apiResponse.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadContentsErrorFlow<T>(private val upstream: Flow<T>, private val apiResponse : ApiResponse<*>) : Flow<Resource.Error<T>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<T>>) {
        // apiResponse must be an ApiErrorResponse, because the collector casts it on every emit.
        upstream.collect(LoadContentsErrorCollector(collector, apiResponse))
    }
}
