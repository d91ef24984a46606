/*
 * Serializable record per Platform with latest and min strings plus latestDes and minDes; id,
 * createTime, updateTime and state have defaults.
 */
package app.entity

import app.config.Platform
import kotlinx.serialization.Serializable

@Serializable
data class Version(
    val id: Int = 0,
    val adminId: Long?,
    val product: Platform,
    val latest: String,
    val min: String,
    val latestDes: String,
    val minDes: String,
    val createTime: Long = 0L,
    val updateTime: Long? = null,
    val state: Int = 0,
) {
    companion object
}
