/*
 * Wraps each value it receives in Resource.Success and passes it on to the wrapped collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SuccessResponseCollector<T>(private val collector: FlowCollector<Resource.Success<T>>)
    : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
