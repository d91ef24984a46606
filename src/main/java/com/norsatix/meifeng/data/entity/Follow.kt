package com.norsatix.meifeng.data.entity

import java.time.OffsetDateTime

/**
 * follow is an Int flag, while Favorite keeps its flag as a Byte.
 */
data class Follow(
    val userId: Long,
    val followUserId: Long,
    val follow: Int,
    val creationTime: OffsetDateTime? = null,
    val lastModifiedTime: OffsetDateTime? = null
)
