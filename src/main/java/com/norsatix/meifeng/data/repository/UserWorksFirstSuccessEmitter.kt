/*
 * Wraps each list a user-works stream emits in a success resource and passes it to the downstream
 * collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class UserWorksFirstSuccessEmitter<T>(
    private val collector: FlowCollector<Resource.Success<List<ContentWithAuthors>>>,
) : FlowCollector<T> {
    /**
     * Wraps each [value] in a [Resource.Success] and forwards it downstream.
     */
    override suspend fun emit(value: T) {
        // The element type is not checked at the cast, so each value must be a non-null list.
        collector.emit(
            Resource.Success(value as List<ContentWithAuthors>)
        )
    }
}
