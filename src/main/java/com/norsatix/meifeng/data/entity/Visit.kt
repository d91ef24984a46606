/*
 * Plain record of one client visit: platform, device, OS details, client version and IP, with
 * optional user and location.
 */
package com.norsatix.meifeng.data.entity

import java.time.OffsetDateTime

data class Visit
constructor(
    val id: Long,
    val platformId: String,
    val userId: Long? = null,
    val deviceId: String,
    val os: Int,
    val osRelease: String?,
    val osSDKInt: Int?,
    val clientVersion: String? = null,
    val IP: String,
    val location: String? = null,
    val creationTime: OffsetDateTime? = null,
) {

}
