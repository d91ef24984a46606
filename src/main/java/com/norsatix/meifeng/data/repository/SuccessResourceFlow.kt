/*
 * Presents a flow of plain values as a flow of Resource.Success values.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessResourceFlow<T>(
    private val flow: Flow<T>
) : Flow<Resource.Success<T>> {
    override suspend fun collect(flow: FlowCollector<Resource.Success<T>>) {
        // The qualified this picks the property, since the parameter also named flow shadows it.
        this@SuccessResourceFlow.flow.collect(NestedSuccessResourceCollector(flow))
    }
}
