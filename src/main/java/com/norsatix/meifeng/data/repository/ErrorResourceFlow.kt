/*
 * Turns a flow of interaction and content pair lists into a flow of Resource.Error values, each
 * carrying the same list plus one response's error message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorResourceFlow(
    private val source: Flow<List<Pair<Interaction, ContentWithAuthors>>>,
    private val response: ApiResponse<*>
) : Flow<Resource.Error<List<Pair<Interaction, ContentWithAuthors>>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<Pair<Interaction, ContentWithAuthors>>>>) {
        // Each collect starts a fresh collection of source, with the downstream collector wrapped
        // so that each list is converted.
        source.collect(ErrorResourceCollector(collector, response))
    }
}
