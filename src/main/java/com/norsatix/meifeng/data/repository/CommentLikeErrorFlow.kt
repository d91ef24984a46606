/*
 * Re-emits each comment-like list from upstream as Resource.Error, using
 * CommentLikeErrorCollector, so every emission carries the error message of the one stored
 * response.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that converts upstream Flow<T> into Flow<Resource.Error<T>>.
 */
class CommentLikeErrorFlow(
    private val upstream: Flow<List<CommentLike>>,
    private val apiResponse: ApiResponse<*>
) : Flow<Resource.Error<List<CommentLike>>> {

    override suspend fun collect(collector: FlowCollector<Resource.Error<List<CommentLike>>>) {
        // The response's type is checked only when a list arrives, so an empty upstream completes
        // without error.
        upstream.collect(
            CommentLikeErrorCollector(collector, apiResponse)
        )
    }
}
