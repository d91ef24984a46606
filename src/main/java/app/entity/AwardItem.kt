/*
 * Serializable record of one award result, where only activityId may be omitted and then defaults
 * to null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class AwardItem(
    val awardType: String,
    val period: String,
    val rank: Int,
    val score: Float,
    val tier: String,
    val activityId: Long? = null,
)
