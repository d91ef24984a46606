/*
 * Exposes an untyped flow as a flow of watch-history success resources; collecting it collects the
 * wrapped flow through a WatchHistoryEmptyResponseCollector, which wraps every item.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryEmptyResponseFlow(
    private val flow: Flow<*>
) : Flow<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>> {
    /**
     * Each call starts its own collection of the wrapped flow, and items arrive in the order the
     * wrapped flow emits them.
     */
    override suspend fun collect(
        collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>
    ) {
        flow.collect(WatchHistoryEmptyResponseCollector(collector))
    }
}
