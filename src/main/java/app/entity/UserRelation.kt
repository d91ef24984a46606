/*
 * Serializable record linking one user id to another, with a follow value, a score and timestamps.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserRelation(
    val id: Long = 0L,
    val fromUserId: Long,
    val toUserId: Long,
    val follow: Int,
    val score: Float = 0f,
    val createTime: Long = 0L,
    val updateTime: Long? = null,
)
