/*
 * Holds the like, favorite and reward state of one target, identified by userId, targetType and
 * targetId, with a time and an update time for each action. Only those three fields lack defaults.
 * localSyncTime is never serialized and is set to the current epoch second on every construction,
 * including when a record is decoded.
 */
package app.entity

import app.util3.TimeFormatter
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalTime::class)
@Serializable
data class Interaction(
    val id: Long = 0L,
    val userId: Long,
    val targetType: Short,
    val targetId: Long,
    val lk: Byte? = null,
    val likeTime: Instant? = null,      // 点赞时间
    val likeUpdateTime: Instant? = null, // 点赞最后更新时间
    val directoryId: Long? = null,
    val favorite: Byte? = null,
    val favoriteTime: Instant? = null,       // 收藏时间
    val favoriteUpdateTime: Instant? = null, // 收藏最后更新时间
    val reward: Long? = null,
    val rewardTime: Instant? = null,
    val rewardUpdateTime: Instant? = null,
    val rewardCount: Byte = 0,
    // 本地字段，不参与序列化
    @Transient
    val localSyncTime: Long = TimeFormatter.currentEpochSecond(),
) {
    /**
     * Builds a record with id 0, every nullable field null and rewardCount 0; for example,
     * Interaction(7L, 1, 42L) carries no lk, favorite or reward value.
     */
    constructor(userId: Long, targetType: Short, targetId: Long) : this(0L, userId, targetType, targetId)
}
