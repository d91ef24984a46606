/*
 * Weighs a comment, built from a Comment or CommentWithUser.
 */
package com.norsatix.meifeng.ui.comment

import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.entity.Comment
import java.time.OffsetDateTime

data class CommentWeight(
    val like: Int,
    val dislike: Int,
    val creationTime: OffsetDateTime,
    val subComments: Int,
) {
    /**
     * For example, 10 likes, 3 dislikes and 2 subComments score 9; creationTime is left out.
     */
    val score = like - dislike + subComments
    constructor(comment: Comment): this(comment.likes, comment.dislikes, comment.creationTime, comment.subComments)
    constructor(commentWithUser: CommentWithUser): this(commentWithUser.comment)
}
