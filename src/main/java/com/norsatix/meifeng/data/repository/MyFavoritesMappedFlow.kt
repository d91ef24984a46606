/*
 * Presents a flow of interaction-to-content maps as a flow of pair lists, converting each value
 * through MyFavoritesMappedCollector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyFavoritesMappedFlow(private val flow: Flow<Map<Interaction,ContentWithAuthors>>) : Flow<List<Pair<Interaction,ContentWithAuthors>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<Interaction,ContentWithAuthors>>>) {
        // Nothing runs until collect is called, and each collect collects the source flow again.
        flow.collect(MyFavoritesMappedCollector(collector))
    }
}
