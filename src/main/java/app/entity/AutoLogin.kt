/*
 * Serializable saved-login record: user id, optional phone area and number, access and refresh
 * tokens, login flag, device id and creation time.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class AutoLogin(
    val userId: Long,
    val phoneArea: Int?,
    val phoneNum: Long?,
    val accessToken: Token,
    val refreshToken: String,
    val isLogin: Boolean,
    val deviceId: String,
    val createTime: Long = 0L
)
