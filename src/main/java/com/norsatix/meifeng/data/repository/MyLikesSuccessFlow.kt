/*
 * Wraps a flow of interaction and content pair lists so that collecting it collects the source
 * through MyLikesSuccessCollector, and each list reaches the collector as a Resource.Success.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.Interaction
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyLikesSuccessFlow(
    private val flow: Flow<List<Pair<Interaction, ContentWithAuthors>>>
) : Flow<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<Pair<Interaction, ContentWithAuthors>>>>) {
        flow.collect(MyLikesSuccessCollector(collector))
    }
}
