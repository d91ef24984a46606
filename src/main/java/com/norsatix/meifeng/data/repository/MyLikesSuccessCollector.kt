/*
 * Collector adapter that forwards every received value downstream as a Resource.Success, one
 * emission each.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class MyLikesSuccessCollector<T>(
    private val downstream: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Resource.Success(value))
    }
}
