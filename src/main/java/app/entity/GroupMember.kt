/*
 * Serializable link of a user to a group, with optional source ids and role, timestamps and state.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only groupId and userId are required when decoding.
 */
@Serializable
@SerialName("com.soltanix.entity.GroupMember")
data class GroupMember(
    val id: Long = 0,
    val fromGroupId: Long? = null,
    val fromUserId: Long? = null,
    val groupId:Long,
    val userId: Long,
    val groupRole: Int? = null,
    val createTime: Long = 0,
    val updateTime: Long = 0,
    val state: Int = 0
)
