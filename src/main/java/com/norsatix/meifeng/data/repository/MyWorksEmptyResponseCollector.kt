/*
 * Wraps each value reaching this collector, taken as a list of ContentWithAuthors, in
 * Resource.Success and forwards it.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class MyWorksEmptyResponseCollector<T>(
    private val downstream: FlowCollector<Resource.Success<List<ContentWithAuthors>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked at run time.
        downstream.emit(Resource.Success(value as List<ContentWithAuthors>))
    }
}
