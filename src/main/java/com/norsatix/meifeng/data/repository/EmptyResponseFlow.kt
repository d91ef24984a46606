/*
 * Wraps a source flow so that each value reaches the downstream collector as Resource.Success; the
 * source runs only when collect is called, once per call.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyResponseFlow<T>(private val source: Flow<T>):  Flow<Resource.Success<T>>{
    override suspend fun collect(collector: FlowCollector<Resource.Success<T>>) {
        EmptyResponseCollector(collector).let { emptyResponseCollector ->
            source.collect(emptyResponseCollector)
        }
    }
}
