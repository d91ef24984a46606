/*
 * Wraps a flow of comment lists so that each list is emitted downstream as Resource.Success, by
 * collecting the source through a new SuccessCollector each time collect runs.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow (private val source: Flow<List<CommentWithUser>>) : Flow<Resource.Success<List<CommentWithUser>>> {
    override suspend fun collect(collector: FlowCollector<Resource.Success<List<CommentWithUser>>>) {
        SuccessCollector(collector).let { successCollector ->
            source.collect(successCollector)
        }
    }
}
