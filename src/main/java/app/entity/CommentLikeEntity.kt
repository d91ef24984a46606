/*
 * Serializable record of one user's like value on a comment under a typed target, with creation
 * and optional update times.
 */
package app.entity

import app.constant.TargetType
import kotlinx.serialization.Serializable

@Serializable
data class CommentLike(
    val id: Long = 0L,
    val targetType: Short = TargetType.DEFAULT,
    val targetId: Long,
    val userId: Long,
    val commentId: Long,
	val like: Byte,
    val createTime: Long = 0L,
	val updateTime: Long? = null,
) {
    companion object
}
