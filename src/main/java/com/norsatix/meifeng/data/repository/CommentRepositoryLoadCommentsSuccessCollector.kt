/*
 * Wraps each value it receives in Resource.Success and hands it to the downstream collector, one
 * emission per upstream value.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class CommentRepositoryLoadCommentsSuccessCollector<T>(
    private val unsafeFlow: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        unsafeFlow.emit(Resource.Success(value))
    }
}
