/*
 * Serializable record of a user's device; the secondary constructor takes the locale and SDK level
 * and fills deviceId and osRelease from android.os.Build, with os 1 and zero ids.
 */
package app.entity

import android.os.Build
import kotlinx.serialization.Serializable

@Serializable
data class UserDevice(
    val id: Long,

    val userId: Long,

    val deviceId: String,

    val locale: String?,

    val os: Int,

    val osRelease: String?,

    val osSDKInt: Int?,

    val createTime: Long = 0,

    val updateTime: Long? = null
) {
    constructor(osSDKInt: Int?, locale: String?) : this(
        0, 0, Build.ID, locale,
        1, Build.VERSION.RELEASE, osSDKInt, 0, null,
    )

    companion object
}
