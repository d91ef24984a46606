/*
 * Turns a flow of interaction and content pair lists into a flow of success resources: each
 * collection collects the source through MyLikesLocalCollector, so every list arrives wrapped in
 * Resource.Success.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyLikesLocalFlow(
    private val flow: Flow<List<Pair<Interaction, ContentWithAuthors>>>
) : Flow<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>) {
        flow.collect(MyLikesLocalCollector(collector))
    }
}
