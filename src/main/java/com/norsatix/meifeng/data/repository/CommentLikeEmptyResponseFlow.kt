/*
 * Re-emits each comment-like list from the upstream flow as Resource.Success, using
 * CommentLikeEmptyResponseCollector, without buffering or changing the list.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.entity.CommentLike
import com.norsatix.meifeng.data.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that converts upstream Flow<T> into Flow<Resource.Success<T>>.
 */
class CommentLikeEmptyResponseFlow(
    private val upstream: Flow<List<CommentLike>>
) : Flow<Resource.Success<List<CommentLike>>> {

    override suspend fun collect(collector: FlowCollector<Resource.Success<List<CommentLike>>>) {
        // Each collect call runs the upstream again, and an upstream that emits nothing sends
        // nothing downstream.
        upstream.collect(
            CommentLikeEmptyResponseCollector(collector)
        )
    }
}
