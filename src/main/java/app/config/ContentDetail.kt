/*
 * Serializable description of one content item: only contentId is required, and the other fields
 * default to null or false.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class ContentDetail(
    val contentId: Long,
    val type: Int? = null,
    val locateContentId: Long? = null,
    val locateCommentId: Long? = null,
    val skipViewTracking: Boolean = false,
)
