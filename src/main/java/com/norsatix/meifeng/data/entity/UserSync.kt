/*
 * Room table user_sync keeps one row per userId, with four Int fields that default to 0.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity

/**
 * 用户同步 数据实体类
 * */
@Entity(tableName = "user_sync", primaryKeys = ["userId"])
data class UserSync
constructor(
    val userId: Long,
    val works: Int = 0,
    val seeLater: Int = 0,
    val favorites: Int = 0,
    val likes: Int = 0
)
