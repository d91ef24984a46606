package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Resends each list from the source as a Success, one for one.
 */
internal class SuccessResourceFlow(
    private val source: Flow<List<Pair<Interaction, ContentWithAuthors>>>
) : Flow<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>) {
        source.collect(SuccessResourceCollector(collector))
    }
}
