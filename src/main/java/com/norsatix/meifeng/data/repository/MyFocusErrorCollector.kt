/*
 * Wraps each emitted content list in a Resource.Error that reuses the message from one fixed API
 * response.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.FlowCollector

class MyFocusErrorCollector(private val collector: FlowCollector<Resource.Error<List<ContentWithAuthors>>>, private val apiResponse: ApiResponse<*>) : FlowCollector<List<ContentWithAuthors>> {
    override suspend fun emit(value: List<ContentWithAuthors>) {
        // Callers must pass an ApiErrorResponse, because the cast is checked on each emitted value
        // and not when the collector is built.
        collector.emit(Resource.Error((apiResponse as ApiErrorResponse).errorMessage,value))
    }
}
