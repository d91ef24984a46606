/*
 * Plain data class with no Room annotation, recording a user's share of a uri to dest.
 */
package com.norsatix.meifeng.data.entity

import java.time.OffsetDateTime

data class Share(
    val id: Long = 0,
    val userID: Long,
    val uri: String,
    val targetID: Long? = null,
    val targetType: Int,
    val dest: String,
    val hook: String? = null,
    val creationTime: OffsetDateTime
)
