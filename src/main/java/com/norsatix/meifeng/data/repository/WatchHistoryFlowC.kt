/*
 * Exposes an untyped flow as watch-history success resources by collecting it through a
 * WatchHistoryCollectorC, which wraps each item in Resource.Success.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryFlowC(
    private val flow: Flow<*>
) : Flow<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>> {
    /**
     * Items pass through one for one, in the order and number the wrapped flow emits them; nothing
     * is filtered or buffered.
     */
    override suspend fun collect(
        collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>
    ) {
        flow.collect(WatchHistoryCollectorC(collector))
    }
}
