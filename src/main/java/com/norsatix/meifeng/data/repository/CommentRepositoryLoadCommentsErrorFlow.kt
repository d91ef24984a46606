/*
 * Turns a flow of database comment lists into a flow of Resource.Error values for a failed fetch.
 * Nothing runs until collect is called. Each list is then passed to CommentsErrorCollector
 * together with the stored apiResponse.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentRepositoryLoadCommentsErrorFlow(
    private val unsafeTransform: Flow<List<CommentWithUser>>,
    private val apiResponse: ApiResponse<List<CommentWithUser>>)
    : Flow<Resource.Error<List<CommentWithUser>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Error<List<CommentWithUser>>>) {
        unsafeTransform.collect(
            CommentsErrorCollector(
                collector,
                apiResponse
            )
        )
    }
}
