/*
 * Room entity keeping check and report permission values per user, each with its own source id,
 * note and timestamps.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * userId alone is the key, so there is one row per user, and every other column may be null.
 */
@Entity(tableName = "permissions", primaryKeys = ["userId"])
data class Permission
(
    val userId: Long,
    // --- Check permission ---
    val chk: Int ?= null,
    val chkFromId: Int ?= null,
    val chkNote: String ?= null,
    val chkCreationTime: OffsetDateTime ?= null,
    val chkUpdateTime: OffsetDateTime ?= null,
    // --- report permission ---
    val report: Int ?= null,
    val reportFromId: Int ?= null,
    val reportNote: String ?= null,
    val reportCreationTime: OffsetDateTime ?= null,
    val reportUpdateTime: OffsetDateTime ?= null
)
