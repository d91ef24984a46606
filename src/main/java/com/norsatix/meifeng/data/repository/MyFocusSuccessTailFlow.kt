/*
 * Presents a content-list flow as a Resource.Success flow and hands the wrapping of each value to
 * MyFocusSuccessTailCollector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyFocusSuccessTailFlow(private val flow: Flow<List<ContentWithAuthors>>) : Flow<Resource.Success<List<ContentWithAuthors>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<ContentWithAuthors>>>) {
        // Each collect call collects the source flow again.
        flow.collect(MyFocusSuccessTailCollector(collector))
    }
}
