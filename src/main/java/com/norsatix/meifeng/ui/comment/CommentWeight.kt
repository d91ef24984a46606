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
     * Replies count like net likes, e.g. 5 likes, 2 dislikes, 3 replies gives 6.
     */
    val score = like - dislike + subComments
    constructor(c: Comment): this(c.likes, c.dislikes, c.creationTime, c.subComments)
    /**
     * Uses only the comment's counts and time; user data is ignored.
     */
    constructor(c: CommentWithUser): this(c.comment)
}
