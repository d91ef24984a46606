/*
 * Adapts a flow of Interaction-to-ContentWithAuthors maps into a flow of pair lists, with
 * WatchHistoryMapCollector doing the conversion.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryMapFlow(
    private val upstream: Flow<@JvmSuppressWildcards Map<Interaction, ContentWithAuthors>>
) : Flow<List<Pair<Interaction, ContentWithAuthors>>> {
    override suspend fun collect(
        collector: FlowCollector<List<Pair<Interaction, ContentWithAuthors>>>
    ) {
        // Nothing runs before collect, and each call starts a fresh upstream collection.
        upstream.collect(
            WatchHistoryMapCollector(collector)
        )
    }
}
