/*
 * Adapts an untyped flow into a flow of watch-history success resources; collect hands the wrapped
 * flow a WatchHistorySuccessCollector so each item reaches the caller wrapped.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchHistorySuccessFlow(
    private val flow: Flow<*>
) : Flow<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>> {
    /**
     * Exceptions from the wrapped flow or from the downstream collector are not caught here and
     * propagate to the caller of collect.
     */
    override suspend fun collect(
        collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>
    ) {
        flow.collect(WatchHistorySuccessCollector(collector))
    }
}
