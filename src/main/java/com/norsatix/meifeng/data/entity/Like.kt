/*
 * Room entity storing a like value per user and content item.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

@Entity(tableName = "likes", primaryKeys = ["userID", "contentID"])
data class Like
(
    val userID: Long,
    val contentID: Long,
    val like: Int,
    val creationTime: OffsetDateTime, // The creation timestamp.
    val lastModifiedTime: OffsetDateTime ?= null // The last modified timestamp.

)
{
    companion object
    {
        // Zero ids and like 1; its creationTime is set once, when the companion is first
        // initialized.
        val NullLike = Like(0, 0, 1, OffsetDateTime.now())
    }
}
