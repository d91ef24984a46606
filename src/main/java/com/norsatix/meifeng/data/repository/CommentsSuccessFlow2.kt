/*
 * Presents a flow of comment lists as a flow of successful results. Each list the source emits
 * reaches the caller's collector through CommentsSuccessCollector2.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentsSuccessFlow2(
    private val source : Flow<List<CommentWithUser>>
) : Flow<Resource.Success<List<CommentWithUser>>> {
    override suspend fun collect(
        collector:  FlowCollector<Resource.Success<List<CommentWithUser>>>
    ) {
            // Each collect call starts its own collection of the source.
            source.collect(CommentsSuccessCollector2(
                collector
            )
        )
    }
}
