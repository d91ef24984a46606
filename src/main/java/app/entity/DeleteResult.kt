/*
 * Serializable record for the outcome of deleting one entity, with row counts, child ids,
 * ossDeleted, ossRemaining and warnings.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class DeleteResult(
    val entityType: String,
    val entityId: Long,
    val deletedRows: Map<String, Int>,
    val deletedChildIds: Map<String, List<Long>>,
    val ossDeleted: Int,
    val ossRemaining: List<Long>,
    val warnings: List<String>
)
