/*
 * Presents a flow of content lists as a flow of Resource.Success values, wrapping each list
 * through MyFocusSuccessCollector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyFocusSuccessFlow(private val flow: Flow<List<ContentWithAuthors>>) : Flow<Resource.Success<List<ContentWithAuthors>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<ContentWithAuthors>>>) {
        // The source flow is collected again for each collect call.
        flow.collect(MyFocusSuccessCollector(collector))
    }
}
