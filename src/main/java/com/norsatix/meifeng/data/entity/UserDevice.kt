package com.norsatix.meifeng.data.entity

import androidx.room.Entity
import java.time.OffsetDateTime

/**
 * 用户的设备信息，用于记录用户使用的设备。
 */
@Entity(tableName = "user_device", primaryKeys = ["id"])
data class UserDevice(
    val id: Long,
    val userId: Long,
    val deviceId: String,
    val locale: String,
    /**
     * 操作系统类型编号。
     */
    val os: Int,
    val osRelease: String?,
    val osSDKInt: Int?,
    val creationTime: OffsetDateTime? = null,
    val lastModifiedTime: OffsetDateTime? = null,
)
