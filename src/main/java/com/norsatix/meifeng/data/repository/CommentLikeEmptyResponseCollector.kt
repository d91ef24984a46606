package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits Resource.Success<T> when an element T is emitted upstream.
 */
class CommentLikeEmptyResponseCollector<T>(
    private val downstream: FlowCollector<Resource.Success<T>>
) : FlowCollector<T> {

    /**
     * Wraps each upstream value in Resource.Success and forwards it at once, one output per input,
     * in the same order.
     */
    override suspend fun emit(value: T) {
        // Suspends until downstream has handled the value, so a slow collector holds upstream
        // back.
        downstream.emit(Resource.Success(value))
    }
}
