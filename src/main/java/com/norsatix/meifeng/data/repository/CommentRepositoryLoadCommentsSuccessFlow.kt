/*
 * Re-emits each list from the wrapped database flow as Resource.Success. The wrapped flow is
 * collected again on every call to collect, through CommentRepositoryLoadCommentsSuccessCollector.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentRepositoryLoadCommentsSuccessFlow(
    private val unsafeTransform: Flow<List<CommentWithUser>>
) : Flow<Resource.Success<List<CommentWithUser>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<CommentWithUser>>>) {
        unsafeTransform.collect(CommentRepositoryLoadCommentsSuccessCollector(collector))
    }
}
