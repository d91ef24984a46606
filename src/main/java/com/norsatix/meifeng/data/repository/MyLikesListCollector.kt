/*
 * Converts each emitted map of interactions to their content into a list of pairs before passing
 * it downstream.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import kotlinx.coroutines.flow.FlowCollector

internal class MyLikesListCollector(
    private val collector: FlowCollector<List<Pair<Interaction, ContentWithAuthors>>>
) : FlowCollector<Map<Interaction, ContentWithAuthors>> {
    /**
     * The pairs come out in the map's iteration order, and an empty map gives an empty list.
     */
    override suspend fun emit(value: Map<Interaction, ContentWithAuthors>) {
        // Forward the map as a list of pairs
        collector.emit(value.toList())
    }
}
