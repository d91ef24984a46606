/*
 * Holds one login record linking a user, their device and client IP.
 */
package com.norsatix.meifeng.data.entity

import java.time.OffsetDateTime

/**
 * Version, location and creation time default to null when omitted.
 */
data class UserLogin(
    val id: Long,
    val userId: Long,
    val userDeviceId: Long,
    val clientVersion: String? = null,
    val IP: String,
    val location: String? = null,
    val creationTime: OffsetDateTime? = null
)
