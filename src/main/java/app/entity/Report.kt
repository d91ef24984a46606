/*
 * Serializable report record: userId, targetType, targetId and reason are required in input, while
 * every other field takes its default when absent.
 */
package app.entity

import app.entity2.ColumnSource
import kotlinx.serialization.Serializable

@Serializable
data class Report(
    val id: Long = 0,
    val userId: Long,
    val targetType: ColumnSource,
    val targetId: Long,
    val reason: Int,
    val content: String? = null,
    val images: String? = null,
    val createTime: Long = 0,
    val updateTime: Long? = null,
    val state: Int? = 0
)
