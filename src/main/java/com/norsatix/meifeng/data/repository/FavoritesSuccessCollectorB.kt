/*
 * Wraps each received value in Resource.Success and emits it to the downstream collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class FavoritesSuccessCollectorB<T>(private val downstream: FlowCollector<Resource.Success<T>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Resource.Success(value))
    }
}
