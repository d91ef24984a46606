/*
 * Saves one comment and its author: the user is inserted first and then the comment. If the user
 * insert throws, the comment insert does not run.
 */
package com.norsatix.meifeng.data.repository

import com.norsatix.meifeng.data.base.CommentWithUser

internal class CommentRepositorySaveCommentBlock(
    private val repository: CommentRepository,
    private val commentWithUser: CommentWithUser) {
    suspend fun execute() {
        repository.usersDao.insertUserSimple(commentWithUser.user)
        repository.commentsDao.insert(commentWithUser.comment)
    }
}
