/*
 * Turns a flow of interaction and content pairs into a flow of Resource.Error. Each list the
 * upstream emits reaches the collector tagged with the stored response's error message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoritesErrorFlow(
    private val upstream: Flow<List<Pair<Interaction, ContentWithAuthors>>>,
    private val apiResponse: ApiResponse<*>?) : Flow<Resource.Error<List<Pair<Interaction, ContentWithAuthors>>>> {

    override suspend fun collect(collector: FlowCollector<Resource.Error<List<Pair<Interaction, ContentWithAuthors>>>>) {
        // Each collect call starts a new upstream collection with its own wrapping collector, and
        // nothing runs before that.
        upstream.collect(FavoritesErrorCollector(collector, apiResponse))
    }
}
