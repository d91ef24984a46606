/*
 * Each collect call starts a new collection of upstream through LoadContentsSuccessCollector, so
 * an upstream exception or completion passes straight to the caller.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every upstream value wrapped in Resource.Success.
 */
class LoadContentsSuccessFlow<T>(private val upstream: Flow<T>) : Flow<Resource.Success<T>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<T>>) {
        upstream.collect(LoadContentsSuccessCollector(collector))
    }
}
