/*
 * Record pairing userId with contentId plus optional fields, encoded through
 * ContributorSerializer.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable(with = ContributorSerializer::class)
data class Contributor(
    val userId: Long,
    val contentId: Long,
    val order: Int? = null,
    val desc: String? = null,
    val createTime: Long = 0
)
