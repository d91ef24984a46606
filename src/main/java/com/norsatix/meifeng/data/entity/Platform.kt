/*
 * Room entity for one row of the "platform" table, keyed by id.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity

@Entity(tableName = "platform", primaryKeys = ["id"])
data class Platform(
    val id: Int,
    val latestVersion: String,
    val minVersion: String,
    val versionDesc: String?
)
