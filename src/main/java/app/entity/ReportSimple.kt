/*
 * Data record encoded through ReportSimpleSerializer, which builds it positionally, so reordering
 * these parameters requires changing that serializer too.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable(with = ReportSimpleSerializer::class)
data class ReportSimple(
    val id: Long,
    val userId: Long,
    val targetType: Short,
    val targetId: Long,
    val reason: Int,
    val content: String?,
    val images: String?,
    val createTime: Long,
    val updateTime: Long?,
    val state: Int?,
) {
    companion object
}
