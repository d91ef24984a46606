package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replays every value of the source as a Resource.Success for as long as the source keeps
 * emitting.
 */
class MyWorksSuccessFlow(
    private val source: Flow<List<ContentWithAuthors>?>,
) : Flow<Resource.Success<List<ContentWithAuthors>>> {
    /**
     * Collects given flow.
     */
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<ContentWithAuthors>>>) {
        // A new emitter per collection, so each collector gets its own wrapping.
        source.collect(MyWorksSuccessEmitter(collector))
    }
}
