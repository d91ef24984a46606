/*
 * Room entity for one feedback message, keyed by id, with optional user, images and phone number.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * creationTime defaults to the moment each instance is constructed.
 */
@Entity(tableName = "feedback", primaryKeys = ["id"])
data class Feedback (
    val id: Long = 0,
    val userId: Long? = null,
    val content: String,
    val images: String? = null,
    val phoneNum: Long? = null,
    val creationTime: OffsetDateTime = OffsetDateTime.now(),
    val updateTime: OffsetDateTime? = null
)
