/*
 * Serves a content item's ancestor comments from the local store, fetching from the service only
 * when none are cached and storing each result.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.util.NetworkBoundResource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AncestorCommentsResource(
    private val repository: CommentRepository,
    private val contentId: Long
) : NetworkBoundResource<List<CommentWithUser>, List<CommentWithUser>>() {

    override fun shouldFetch(data: List<CommentWithUser>?): Boolean {
        return data == null || data.isEmpty()
    }

    override suspend fun saveCallResult(items: List<CommentWithUser>) {
        withContext(repository.dispatcher) {
            items.forEach { userWithComment ->
                launch {
                    repository.usersDao.insertUserSimple(userWithComment.user)
                    repository.commentsDao.insert(userWithComment.comment)
                }
            }
        }
    }

    override suspend fun createCall() = repository.meifengService.getAncestorComments(contentId)

    override suspend fun loadFromDb() = repository.commentsDao
        .loadAncestorComments(contentId)
}
