/*
 * Flow whose collect starts a fresh collection of upstream through
 * LoadContentsEmptyResponseCollector, so each upstream value arrives downstream as
 * Resource.Success.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadContentsEmptyResponseFlow<T>(private val upstream: Flow<T>) : Flow<Resource.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<T>>) {
        upstream.collect(LoadContentsEmptyResponseCollector(collector))
    }
}
