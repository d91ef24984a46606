/*
 * Presents an untyped flow as a flow of watch-history error resources: collection goes to the
 * wrapped flow, and a WatchHistoryErrorCollector attaches apiResponse's error message to every
 * item.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchHistoryErrorFlow(
    private val flow: Flow<*>,
    private val apiResponse: ApiResponse<*>
) : Flow<Resource.Error<List<Pair<Interaction, ContentWithAuthors>>>> {
    /**
     * The same apiResponse serves every collection, so all items, from every call, carry the same
     * message.
     */
    override suspend fun collect(
        collector: FlowCollector<Resource.Error<List<Pair<Interaction, ContentWithAuthors>>>>
    ) {
        flow.collect(WatchHistoryErrorCollector(collector, apiResponse))
    }
}
