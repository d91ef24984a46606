/*
 * Forwards each value from a source flow to the downstream collector, wrapped as a successful
 * result carrying that value.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class CommentsSuccessCollector<T>(
    private val collector : FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(data = value))
    }
}
