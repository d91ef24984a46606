/*
 * Presents a flow of comment lists as a flow of successful results. Collecting it collects the
 * source, and each emitted list passes through CommentsSuccessCollector on its way to the caller's
 * collector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentsSuccessFlow(
    private val source : Flow<List<CommentWithUser>>
) : Flow<Resource.Success<List<CommentWithUser>>> {
    override suspend fun collect(
        collector:  FlowCollector<Resource.Success<List<CommentWithUser>>>
    ) {
            // Nothing is kept between calls; each collect starts a new collection of the source.
            source.collect(CommentsSuccessCollector(
                collector
            )
        )
    }
}
