package com.norsatix.meifeng.data.entity

import java.time.OffsetDateTime

/**
 * Records one user's like value on one comment of a content item.
 */
data class CommentLike(
   val contentId: Long,
    val userId: Long,
    val commentId: Long,
    val like: Int,
    val creationTime: OffsetDateTime)
