/*
 * Converts a collector of Resource.Success values into one that accepts bare values.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Wraps each upstream value in [Resource.Success]. */
class PermissionSuccessCollectorB<T>(private val downstream: FlowCollector<Resource.Success<T>>) :
        FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emits one wrapped value per input, keeping the input order; a downstream failure ends
        // collection.
        downstream.emit(Resource.Success(value))
    }
}
