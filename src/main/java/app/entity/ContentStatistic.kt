/*
 * Serializable record of one user's click and non-click counts and stay time for a target
 * identified by targetType and targetId.
 */
package app.entity

import kotlinx.serialization.Serializable
import time.Timestamp

@Serializable
data class ContentStatistic(
    val id: Long = 0,
    val userId: Long,
    val targetType: Short,
    val targetId: Long,
    val nonClickCount: Int? = null,
    val clickCount: Int? = null,
    val clickUnclickTime: Timestamp? = null,
    val stayTime: Int? = null,

    ) {
    companion object
}
