/*
 * Wraps each value from an upstream flow in Resource.Success and forwards it to the downstream
 * collector, one per value.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessResourceCollector<T>(
    private val collector: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
