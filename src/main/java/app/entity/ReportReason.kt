package app.entity

import kotlinx.serialization.Serializable

/**
 * 主要用来表示举报原因
 * 主键id
 * 用户投诉举报的原因
 * 记录生成时的时间戳
 * 变更生效时间的时间戳
 * 当前状态
 */
@Serializable
data class ReportReason(
    val id: Int,
    val des: String,
    val createTime: Long = 0L,
    val updateTime: Long? = null,
    val state: Int? = null
)
