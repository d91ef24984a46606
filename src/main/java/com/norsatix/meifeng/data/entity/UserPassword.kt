/*
 * Room entity holding a user's phone area and number, optional email and nullable password byte
 * arrays, plus creation and modification times.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * userId alone is the key, so each user has one row.
 */
@Entity(primaryKeys = ["userId"])
data class UserPassword(
    val userId: Long,
    val phoneArea: Int,
    val phoneNum: Long,
    val pwdKey: ByteArray?,
    val password: ByteArray?,
    val email: String? = null,
    val lastPwd: ByteArray? = null,
    val creationTime: OffsetDateTime? = null,
    val lastModifiedTime: OffsetDateTime? = null,
)
