/*
 * Serializable visit record; @Required forces id and clientVersion to be present in input and
 * always written, despite their defaults.
 */
package app.entity

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class Visit(
    @Required val id: Long = 0,
    val platformId: String?,
    val userId: Long? = null,
    val deviceId: String,
    val os : Int,
    val osRelease : String?,
    val osSDKInt : Int?,
    @Required val clientVersion: String = "2.0.1",
    val ip: String? = null,
    val location: String? = null,
    val createTime: Long = 0
){
    companion object
}
