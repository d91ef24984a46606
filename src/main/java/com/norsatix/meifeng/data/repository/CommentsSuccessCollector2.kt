/*
 * Wraps every value it receives as a successful result and passes it on to the downstream
 * collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class CommentsSuccessCollector2<T>(
    private val collector : FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(data = value))
    }
}
