/*
 * Serializable pair of a user id and an optional settings string.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires userId; setting defaults to null.
 */
@Serializable
@SerialName("com.soltanix.entity.UserSetting")
data class UserSetting(
    val userId:Long,
    val setting:String? = null // 设置项
)
