package app.entity

import kotlinx.serialization.Serializable

/**
 * Uses FeedbackSerializer, whose optional flags must match the defaults below.
 */
@Serializable(with = FeedbackSerializer::class)
data class Feedback(
    val id: Long = 0, //id
    val userId: Long? = null, //用户id
    val content: String, //反馈内容
    val images: String? = null, //图片
    val phoneNum: Long? = null, //联系电话
    val createTime: Long = 0, //创建时间
    val updateTime: Long? = null, //更新时间
    val state: Byte = 0, //状态
) {
    /**
     * Empty companion lets extensions be attached to Feedback.
     */
    companion object;
}
