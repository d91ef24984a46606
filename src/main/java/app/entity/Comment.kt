/*
 * Holds one comment: its author, the target and optional parent it belongs to, floor position and
 * depth, text with optional image or audio, and reaction counters. The key property joins id,
 * likes, dislikes and state; for example, id 5 with 2 likes, 0 dislikes and a null state gives
 * "5-2-0-null".
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Comment(
    val id: Long = 0,
    val userId: Long,                // 用户id
    val targetType: Short,              // 评论对象类型
    val targetId: Long,              // 评论对象id
    val parentId: Long? = null,      // 父评论id
    val position: ULong,               // 楼层
    val depth: Int,

    val content: String,             // 评论文本内容
    val image: String? = null,              // 评论图片
    val audio: String? = null,             // 评论语音
    val audioDuration: Int? = null,  // 语音时长
    val likes: Int = 0,             // 点赞数
    val dislikes: Int = 0,          //点踩数
    val subComments: Int = 0,           // 子评论数
    val createTime: Long = 0,            // 评论时间
    val state: Byte? = null,
){
    // 用于判断comment是否一致
    val key: String = "$id-$likes-$dislikes-$state"

    /**
     * Builds a comment that has not been stored yet. It sets id, likes, dislikes, subComments and
     * createTime to 0 and state to null, so its key is always "0-0-0-null".
     */
    constructor(
        userId: Long,                // 用户id
        targetType: Short,              // 评论对象类型
        targetId: Long,              // 评论对象id
        parentId: Long? = null,      // 父评论id
        position: ULong,               // 楼层
        depth: Int,
        content: String,             // 评论文本内容
        image: String? = null,              // 评论图片
        audio: String? = null,             // 评论语音
        audioDuration: Int? = null,  // 语音时长
    ):this(0, userId, targetType, targetId, parentId, position, depth, content, image, audio, audioDuration, 0, 0, 0, 0, null)
}
