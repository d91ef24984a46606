package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits every cached list as Error with the API message attached, so callers keep showing data.
 */
class ErrorResponseFlow(private val source: Flow<List<CommentWithUser>>, private val apiResponse: ApiResponse<*>) : Flow<Resource.Error<List<CommentWithUser>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<CommentWithUser>>>) {
        ErrorResponseCollector(collector, apiResponse).let { errorResponseCollector ->
            source.collect(errorResponseCollector)
        }
    }
}
