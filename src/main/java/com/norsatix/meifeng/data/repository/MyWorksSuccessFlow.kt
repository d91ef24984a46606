/*
 * Presents a flow of ContentWithAuthors lists as a flow of Resource.Success values;
 * MyWorksSuccessCollector does the wrapping.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyWorksSuccessFlow(
    private val upstream: Flow<@JvmSuppressWildcards List<@JvmSuppressWildcards ContentWithAuthors>>
) : Flow<Resource.Success<List<ContentWithAuthors>>> {
    override suspend fun collect(
        collector: FlowCollector<Resource.Success<@JvmSuppressWildcards List<@JvmSuppressWildcards ContentWithAuthors>>>
    ) {
        // Each collect call runs its own upstream collection, which ends when the upstream does.
        upstream.collect(MyWorksSuccessCollector(collector))
    }
}
