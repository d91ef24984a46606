/*
 * Turns a flow of work lists into Resource.Success items by collecting the upstream through
 * EmptyWorksCollector, so an empty list is still emitted as Success.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyWorksFlow(
        private val upstream: Flow<List<ContentWithAuthors>>
) : Flow<Resource.Success<List<ContentWithAuthors>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<ContentWithAuthors>>>) {
        upstream.collect(EmptyWorksCollector(collector))
    }
}
