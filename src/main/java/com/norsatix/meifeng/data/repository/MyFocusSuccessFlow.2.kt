package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a plain list flow into a Success-typed flow; each collection starts a fresh collection of
 * the wrapped flow.
 */
class MyFocusSuccessFlow(
    private val flow: Flow<List<ContentWithAuthors>>
) : Flow<Resource.Success<List<ContentWithAuthors>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<ContentWithAuthors>>>) {
        flow.collect(MyFocusSuccessCollector(collector))
    }
}
