/*
 * Serializable data holder tying an operator id to an entity type, entity id and field index, with
 * nullable old and new string values.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class HistoryLogSimple(
    val id: Long = 0L,
    val operatorId: Long,
    val entityType: Short,
    val entityId: Long,
    val fieldIndex: Short,
    val parentId: Long? = null,
    val sessionId: Int? = null,
    val oldValue: String?,
    val newValue: String?,
    val createTime: Long = 0L,
    val reason: Int? = null,
    val msg: String? = null,
) {
    companion object
}
