/*
 * Supplies NetworkBoundResource with all comments of one content item, keyed only by content id.
 * The database query reads them, and the service call fetches them. Fetched items are saved as a
 * user row followed by a comment row.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentsNetworkResource(
    private val repository: CommentRepository,
    private val contentId: Long,
) : NetworkBoundResource<List<CommentWithUser>, List<CommentWithUser>>() {
    override suspend fun saveCallResult(items: List<CommentWithUser>) {
        withContext(repository.dispatcher) {
            items.forEach {
                // Inside each child coroutine the user is inserted before its comment. withContext
                // waits for every child, so saving finishes only after all items are stored.
                launch {
                    repository.usersDao.insertUserSimple(it.user)
                    repository.commentsDao.insert(it.comment)
                }
            }
        }
    }

    /**
     * Fetching happens only when the cache returned null or an empty list. For example, one cached
     * comment suppresses the network call entirely.
     */
    override fun shouldFetch(data: List<CommentWithUser>?): Boolean {
        return data == null || data.isEmpty()
    }

    override suspend fun createCall(): Flow<ApiResponse<List<CommentWithUser>>> {
        return repository.meifengService.getComments(contentId)
    }

    override suspend fun loadFromDb() = repository.commentsDao.loadComments(contentId)
}
