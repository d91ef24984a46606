/*
 * Adapts a flow of content lists into a flow of error resources by collecting the source through
 * MyFocusErrorCollector, which also receives the failed API response.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyFocusErrorFlow(
    private val flow: Flow<List<ContentWithAuthors>>,
    private val apiResponse: ApiResponse<*>
) : Flow<Resource.Error<List<ContentWithAuthors>>> {
    /**
     * Nothing runs until collected, and each collection re-collects the source flow.
     */
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<ContentWithAuthors>>>) {
        flow.collect(MyFocusErrorCollector(collector, apiResponse))
    }
}
