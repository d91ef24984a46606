/*
 * Declares a singleton TargetType over ScalarColumn, serialized under the name COMMENT.
 */
package app.entity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("COMMENT")// 评论
internal object CommentTarget : TargetType<ScalarColumn>(3)
