/*
 * Room entity holding a user profile keyed by id. Every field except nickName and avatarUrl has a
 * default, mostly null.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * No tableName is given, so Room names the table after the class. The column default of 1 for
 * deviceNum matches its Kotlin default.
 */
@Entity(primaryKeys = ["id"])
data class User(
    val id: Long = 0,
    val openID: String? = null,
    val nickName: String,
    val avatarUrl: String,
    val bgImgUrl: String? = null,
    val intro: String? = null,
    val gender: String? = null,
    val age: Int? = null,
    val birthday: LocalDate? = null,
    val city: String? = null,
    val province: String? = null,
    val country: String? = null,
    val language: String? = null,
    val phone: String? = null,
    val email: String? = null,
    @ColumnInfo(defaultValue = "1") val deviceNum: Int = 1,
    val following: Int? = null,
    val followers: Long? = null,
    val likes: Long? = null,
    val dislikes: Long? = null,
    val creationTime: OffsetDateTime? = null,
    val cancellation: String? = null
)
