package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Wraps each upstream value in [Resource.Success]. */
class PermissionSuccessCollectorA<T>(private val thisUnsafeFlow: FlowCollector<Resource.Success<T>>) :
        FlowCollector<T> {
    /**
     * Suspends until the downstream collector accepts the value, so backpressure passes straight
     * through.
     */
    override suspend fun emit(value: T) {
        thisUnsafeFlow.emit(Resource.Success(value))
    }
}
