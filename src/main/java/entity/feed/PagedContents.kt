/*
 * Serializable feed page; all fields default, so an empty object decodes to no items and hasMore
 * false.
 */
package entity.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soltanix.entity.feed.PagedContents")
data class PagedContents(
    val items: List<FeedItem> = emptyList(),
    val hasMore: Boolean = false,
    val nextCursor: Long? = null,
    val nextCursorId: Long? = null,
    val anchorDate: String? = null,
)
