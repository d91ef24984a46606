/*
 * Room entity for the "devices" table, holding optional hardware details for each device.
 */
package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "devices")
data class Device(
    @PrimaryKey val id: String,

    val model: String? = null,
    val manufacturer: String? = null,
    val description: String? = null,

    val creationTime: OffsetDateTime? = null,
)
