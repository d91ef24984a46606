/*
 * Turns a flow of work lists into Resource.Error items by collecting through ErrorWorksCollector.
 * Each item pairs the current list with the same response's error message.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorWorksFlow(
    private val upstream: Flow<List<ContentWithAuthors>>,
    private val response: ApiResponse<*>
) : Flow<Resource.Error<List<ContentWithAuthors>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<ContentWithAuthors>>>) {
        upstream.collect(ErrorWorksCollector(collector, response))
    }
}
