/*
 * Room entity for a manager record holding three Int permission fields.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * creationTime defaults to the moment each instance is built, and the permissions default to 0.
 */
@Entity(tableName = "managers", primaryKeys = ["id"])
data class Manager
(
    val id: Int,
    val userId: Long,
    val fromId: Int,
    val notes: String ?= null,
    // Permission.
    val chk: Int = 0,
    val report: Int = 0,
    val feedback: Int = 0,
    // Time.
    val creationTime: OffsetDateTime = OffsetDateTime.now(),
    val updateTime: OffsetDateTime ?= null
)
