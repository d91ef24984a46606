/*
 * Inserts one comment with its author through the repository's DAOs, writing the user row before
 * the comment row.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser

private class SaveCommentWithUserAction (private val repository: CommentRepository, private val commentWithUser: CommentWithUser) {
    suspend operator fun invoke() {
        repository.usersDao.insertUserSimple(commentWithUser.user)
        repository.commentsDao.insert(commentWithUser.comment)
    }
}
