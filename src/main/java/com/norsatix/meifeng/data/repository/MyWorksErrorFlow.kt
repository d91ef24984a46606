/*
 * Replays a cached works stream as error resources: every list the source emits goes to
 * MyWorksErrorEmitter, which pairs it with the failed response's message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyWorksErrorFlow(
    private val source: Flow<List<ContentWithAuthors>?>,
    private val response: ApiResponse<*>

) : Flow<Resource.Error<List<ContentWithAuthors>>> {
    /**
     * Collects given flow.
     */
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<ContentWithAuthors>>>) {
        // The response is passed on uncast, and the emitter casts it to ApiErrorResponse on each
        // emission.
        source.collect(MyWorksErrorEmitter(collector,response))
    }
}
