/*
 * Wraps each received value in Resource.Success and forwards it to the wrapped collector, one emit
 * per value.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ContentSuccessCollector<T>(private val collector: FlowCollector<Resource.Success<T>>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
