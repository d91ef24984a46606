/*
 * Room entity merging one user's activity on one content item, keyed by the user and content pair:
 * clicks, stay time, like and favorite state, each with timestamps.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * Every non-key field is nullable and defaults to null, so a row can be built from the two ids
 * alone.
 */
@Entity(tableName = "interactions", primaryKeys = ["userId", "contentId"])
data class Interaction(
    val userId: Long,
    val contentId: Long,
    val nonClickCount: Int? = null,
    val clickCount: Int? = null,
    val clickUnclickTime: OffsetDateTime? = null,
    val stayTime: Int? = null,
    val lk: Int? = null,
    val likeCreationTime: OffsetDateTime? = null,
    val likeUpdateTime: OffsetDateTime? = null,
    val directoryId: Int? = null,
    val favorite: Byte? = null,
    val favoriteCreationTime: OffsetDateTime? = null,
    val favoriteUpdateTime: OffsetDateTime? = null
)
