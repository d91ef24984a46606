/*
 * Serializable link from contentId to relatedId with an Int relation code; id, extra, state and
 * createTime may be omitted.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class ContentRelation(
    val id: Long = 0,
    val contentId: Long,
    val relatedId: Long,
    val relation: Int,
    val extra: String? = null,
    val state: Int = 0,
    val createTime: Long = 0
){
    companion object
}
