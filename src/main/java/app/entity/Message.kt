/*
 * Serializable message record. Its @Transient sendState and sendError are never encoded, so after
 * decoding they take their defaults.
 */
package app.entity

import app.constant.SendState
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Message(
    val uuid: String,
    val id: Long = 0L,
    val fromUserId: Long,
    val targetType: Byte,
    val targetId: Long,
    val syncNum: Int = 0,
    val type: Byte? = null,
    val content: String,
    val duration: Int? = null,
    val createTime: Long = 0L,
    val state: Byte = 0,
    @Transient
    val sendState: Byte = SendState.DEFAULT,
    @Transient
    val sendError: String? = null
) {

    /**
     * Returns id, which is 0L unless one was supplied.
     */
    fun primaryKey() = id
}
