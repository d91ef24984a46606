/*
 * Serializable group chat record holding ids, name, optional member text and note, member count,
 * creation time and state.
 */
package app.entity

import kotlinx.serialization.Serializable

/**
 * Decoding requires id, creatorId and name; every other field falls back to its default when
 * absent.
 */
@Serializable
data class Group (
    val id:Long,                        // 群聊ID
    val creatorId:Long,                 // 群聊创建者ID
    val ownerId:Long? = null,                  // 群聊所有者ID
    val name:String,            // 群名称
    val members:String? = null,       // 群成员
    val note:String? = null,
    val num:Int = 1,                    // 群成员数量
    val createTime:Long = 0,                           // 创建时间
    val state:Int = 0       // 状态
)
