/*
 * Supplies NetworkBoundResource with the replies filed under one ancestor comment of a content
 * item. The database query reads them by content id and ancestor id, and the service call fetches
 * them by the same pair. Each fetched item is written back as its user, then its comment.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.ApiResponse
import com.norsatix.meifeng.data.util.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AncestorSubcommentsResource(
    private val repository: CommentRepository,
    private val contentId: Long,
    private val ancestorId: Long,
) : NetworkBoundResource<List<CommentWithUser>, List<CommentWithUser>>() {
    override suspend fun saveCallResult(items: List<CommentWithUser>) {
        withContext(repository.dispatcher) {
            items.forEach {
                // Each item gets its own child coroutine on the repository dispatcher. withContext
                // returns only after every child has finished, so all writes are done when saving
                // returns. Items are written in no fixed order relative to each other.
                launch {
                    repository.usersDao.insertUserSimple(it.user)
                    repository.commentsDao.insert(it.comment)
                }
            }
        }
    }

    /**
     * A null or empty cached list triggers a fetch. Any non-empty list is served as it is, with no
     * fetch.
     */
    override fun shouldFetch(data: List<CommentWithUser>?): Boolean {
        return data == null || data.isEmpty()
    }

    override suspend fun createCall(): Flow<ApiResponse<List<CommentWithUser>>> {
        return repository.meifengService.getAncestorSubcomments(contentId, ancestorId)
    }

    override suspend fun loadFromDb() = repository.commentsDao.loadAncestorSubcomments(contentId, ancestorId)
}
