/*
 * Defines a serializable content record: only type, title and content must be supplied, and every
 * other property falls back to a zero, null or computed default. localSyncTime is the one field
 * kept out of serialized form.
 */
package app.entity

import app.util3.TimeFormatter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Content(
    val id: Long = 0,
    val type: Int,
    val title: String,
    val subtitle: String? = null,
    val content: String,
    val img: String? = null,
    val normalizedName: String? = null,
    val parentId: Long? = null,
    val score: Float = 0F,
    val pvs: Long = 0,
    val likes: Int = 0,
    val dislikes: Int = 0,
    val favorites: Int = 0,
    val rewards: Long = 0,
    val rewardTotal: Long = 0,
    val comments: Int = 0,
    val subComments: Int = 0,
    val shares: Int = 0,
    val danmus: Int = 0,
    val relatedContents: Int = 0,
    val followers: Long = 0,
    val users: Long = 0,
    val createTime: Long = 0,
    val updateTime: Long? = null,
    val rewardState: Byte = 0,
    val state: Int = 0,
    val creatorId: Long? = null,
    val config: String? = null,
    val location: String? = null,
    val extra: String? = null,
    // 本地同步时间，不参与序列化
    @Transient
    val localSyncTime: Long = TimeFormatter.currentEpochSecond(),
)
