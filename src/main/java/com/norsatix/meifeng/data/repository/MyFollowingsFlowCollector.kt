/*
 * Forwards each collected value downstream as a Resource.Success, turning a plain-value flow into
 * a success-resource stream.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class MyFollowingsFlowCollector<T>(
    private val downstream: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Resource.Success(value))
    }
}
