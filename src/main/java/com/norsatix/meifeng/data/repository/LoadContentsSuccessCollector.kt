/*
 * Each value emitted here goes once to the downstream collector inside a new Resource.Success, in
 * the order it arrives.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * wrapper into Success
 */
class LoadContentsSuccessCollector<T>(
    private val collector: FlowCollector<Resource.Success<T>>): FlowCollector<T>{
    override suspend fun emit(value: T) {
        collector.emit(Resource.Success(value))
    }
}
