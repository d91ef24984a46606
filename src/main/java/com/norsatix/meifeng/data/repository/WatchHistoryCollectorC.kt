/*
 * Adapts values from an untyped flow into success resources: each value is wrapped in
 * Resource.Success and passed to a downstream collector typed for watch-history pairs.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryCollectorC<T>(
    private val collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>
) : FlowCollector<T> {

    /**
     * Generics are erased, so this cast checks nothing at runtime; a value that is not such a list
     * fails only later, where a consumer reads the data.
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
