/*
 * Wraps each upstream value in Resource.Success and forwards it downstream;
 * WatchHistoryEmptyResponseFlow creates one of these per collection.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryEmptyResponseCollector<T>(
    private val collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>
) : FlowCollector<T> {

    /**
     * The cast only satisfies the compiler, so whatever value arrives is forwarded unverified, and
     * emit returns only after the downstream collector has handled it.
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
