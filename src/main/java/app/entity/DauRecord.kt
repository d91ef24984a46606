package app.entity

import kotlinx.serialization.Serializable

/**
 * DAU 每日独立用户数记录
 * @property date 日期
 * @property count 当日用户数
 */
@Serializable
data class DauRecord(
    val date: String,
    val count: Int
)
