/*
 * Wraps each content list in Resource.Success before forwarding it, like MyFocusSuccessCollector
 * but limited to content lists.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class MyFocusSuccessTailCollector(private val collector: FlowCollector<Resource.Success<List<ContentWithAuthors>>>) : FlowCollector<List<ContentWithAuthors>> {

    override suspend fun emit(value: List<ContentWithAuthors>) {
        collector.emit(Resource.Success(value))
    }
}
