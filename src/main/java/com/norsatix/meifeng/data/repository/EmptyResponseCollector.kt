/*
 * Adapts a collector so every value of type T is passed downstream wrapped in Resource.Success;
 * EmptyResponseFlow feeds it.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class EmptyResponseCollector<T> (private val collector: FlowCollector<Resource.Success<T>> ):FlowCollector<T>{
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
