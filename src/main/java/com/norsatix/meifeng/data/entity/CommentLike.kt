/*
 * Room row holding a user's like value on a comment, one row per comment and user.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

@Entity(tableName = "commentLikes", primaryKeys = ["commentId", "userId"])
data class CommentLike(
   val contentId: Long,
    val userId: Long,
    val commentId: Long,
    val like: Int,
    val creationTime: OffsetDateTime)
