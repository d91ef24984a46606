package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 消息通知
 * @property id ID
 * @property type 通知类型
 * @property fromId 来源 id
 * @property targetId 通知所指向实体的id，可为 null
 * @property toUserId 消息接受者 用户id
 * @property createTime 通知创建时间
 * @property state 状态，可为 null
 */
@Serializable
@SerialName("com.soltanix.entity.Notification")
data class Notification(
    val id: Long = 0,
    val type: Int,
    val fromId: Long,
    val targetId: Long? = null,
    val toUserId: Long,
    val createTime: Long = 0,
    val state: Byte? = null
) {
    /**
     * Fills id and createTime with 0 and state with null; the fixed SerialName keeps the same type
     * tag whatever package holds this class.
     */
    constructor(type: Int, fromId: Long, targetId: Long?, toUserId: Long):this(
        id = 0,
        type,
        fromId,
        targetId,
        toUserId,
        createTime = 0,
        state = null
    )
}
