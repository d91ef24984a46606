/*
 * Converts each Interaction-to-ContentWithAuthors map received into a list of pairs before passing
 * it downstream.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction

import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryMapCollector<T>(
    private val downstream: FlowCollector<List<Pair<Interaction, ContentWithAuthors>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The pairs follow the map's iteration order, and an empty map yields an empty list.
        downstream.emit(((value as Map<Interaction, ContentWithAuthors>)).toList())
    }
}
