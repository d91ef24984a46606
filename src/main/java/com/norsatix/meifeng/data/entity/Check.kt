/*
 * Plain value holder tying a user and content item to a chk value.
 */
package com.norsatix.meifeng.data.entity

import java.time.OffsetDateTime

data class Check(
    val userId: Long,
    val contentId: Long,
    val chk: Int,
    val des : String? = null,
    val creationTime: OffsetDateTime? = null)
