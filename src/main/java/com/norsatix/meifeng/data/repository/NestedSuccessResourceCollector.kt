/*
 * Wraps each value it receives in Resource.Success and passes it to the enclosing collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class NestedSuccessResourceCollector<T>(
    private val flow: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        flow.emit(Resource.Success(value))
    }
}
