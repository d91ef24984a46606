/*
 * Room entity storing one optional setting string per user, keyed by userId.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity

@Entity(tableName = "settings", primaryKeys = ["userId"])
data class Setting(
    val userId: Long,
    val setting: String? = null
)
