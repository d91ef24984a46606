/*
 * Lifts each emitted value into Resource.Success and passes it on, so a collector of successes can
 * consume raw values.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class MyFollowingsSecondCollector<T>(
        private val downstream: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Resource.Success(value))
    }
}
