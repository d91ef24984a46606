/*
 * Turns each incoming map into a list of its entries as pairs and passes that list to the wrapped
 * collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction

import kotlinx.coroutines.flow.FlowCollector

class MyFavoritesMappedCollector(private val collector: FlowCollector<List<Pair<Interaction,ContentWithAuthors>>>) : FlowCollector<Map<Interaction,ContentWithAuthors>> {
    override suspend fun emit(value: Map<Interaction, ContentWithAuthors>) {
        // The order of the pairs follows the map's iteration order.
        collector.emit(value.toList())
    }
}
