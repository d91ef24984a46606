/*
 * Serializable record of a user's typed amount, with defaults for id, createTime, state and
 * relativeId.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserRevenue(
    val id: Long = 0,
    val userId: Long,
    val type: Int,
    val relativeId: Long? = null,
    val amount: Int,
    val createTime: Long = 0,
    val state: Int = 0,
) {
    companion object;
}
