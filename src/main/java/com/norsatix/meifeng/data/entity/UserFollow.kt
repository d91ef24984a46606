package com.norsatix.meifeng.data.entity

import java.time.OffsetDateTime

/**
 * 用户关注的用户列表。
 */
data class UserFollow(
    val id: Long = 0L,
    val userID: Long,
    val followUserID: Long,
    val group: String? = null,
    val unfollow: Boolean = false,
    val unfollowTime: OffsetDateTime? = null,
    val creationTime: OffsetDateTime
)
