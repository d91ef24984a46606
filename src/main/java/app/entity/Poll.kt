/*
 * A serializable Rule subclass whose options default to empty, maxChoices to 1 and endTime to
 * null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class Poll(
    val options: List<Option> = emptyList(),
    val maxChoices: Int = 1, // 最大选择数量
    val endTime: Long? = null, // 结束时间
) : Rule()
