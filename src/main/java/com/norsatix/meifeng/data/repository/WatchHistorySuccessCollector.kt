/*
 * Forwards every value of an upstream flow to a downstream collector after wrapping it in
 * Resource.Success; WatchHistorySuccessFlow builds one per collection.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class WatchHistorySuccessCollector<T>(
    private val collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>
) : FlowCollector<T> {
    /**
     * The cast is unchecked, and emit suspends until the downstream collector returns, so a slow
     * consumer holds back the upstream.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(
            Resource.Success(
                value
            ) as Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>
        )
    }
}
