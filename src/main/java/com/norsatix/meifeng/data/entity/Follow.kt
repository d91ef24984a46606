/*
 * Room entity marking one user's follow state toward another, keyed by the ordered user pair.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

@Entity(tableName = "follows", primaryKeys = ["userId", "followUserId"])
data class Follow(
    val userId: Long,
    val followUserId: Long,
    val follow: Int,
    val creationTime: OffsetDateTime? = null,
    val lastModifiedTime: OffsetDateTime? = null
)
