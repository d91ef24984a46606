/*
 * Flow whose collect runs the upstream collection through LoadContentsSuccessCollectorC, so each
 * upstream value is passed downstream directly as Resource.Success.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadContentsSuccessFlowC<T>(private val upstream: Flow<T>) : Flow<Resource.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<T>>) {
        upstream.collect(LoadContentsSuccessCollectorC(collector))
    }
}
