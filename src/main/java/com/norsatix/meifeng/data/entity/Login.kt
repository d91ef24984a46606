package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * The ByteArray fields make the generated equals and hashCode compare by reference, so two
 * equal-looking logins may differ.
 */
@Entity(tableName = "logins", primaryKeys = ["userId"])
data class Login
(
    val userId: Long,
    val phoneArea: Int,
    val phoneNum: Long,
    val pwdKey: ByteArray ?= null, // Password key
    val password: ByteArray ?= null, // Password
    val isLogin: Boolean, // If the user has logged in
    val deviceId: String, // The device ID for the user's device.
    val creationTime: OffsetDateTime ?= null, // The creation timestamp.
    val lastModifiedTime: OffsetDateTime ?= null // The last modified timestamp.
)
