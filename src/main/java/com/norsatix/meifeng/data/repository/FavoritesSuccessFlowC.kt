/*
 * Relays each upstream list of interaction and content pairs as Resource.Success through
 * FavoritesSuccessCollectorC. Nothing is collected until collect is called, and each call collects
 * the upstream again.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoritesSuccessFlowC(
    private val upstream: Flow<List<Pair<Interaction, ContentWithAuthors>>>)
    : Flow<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>> {

    override suspend fun collect(collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>) {
        upstream.collect(FavoritesSuccessCollectorC(collector))
    }
}
