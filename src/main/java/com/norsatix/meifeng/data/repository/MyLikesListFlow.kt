/*
 * Exposes a map-emitting flow as a flow of pair lists, converting every map through
 * MyLikesListCollector once collected.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MyLikesListFlow(
    private val source: Flow<Map<Interaction, ContentWithAuthors>>
) : Flow<List<Pair<Interaction, ContentWithAuthors>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Interaction, ContentWithAuthors>>>) {
        // Nothing is converted until a collector arrives, and each collect subscribes to source
        // anew.
        source.collect(MyLikesListCollector(collector))
    }
}
