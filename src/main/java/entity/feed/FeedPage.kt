/*
 * Serializable page of feed items; a decoded page missing nextCursor or hasMore gets null and
 * false.
 */
package entity.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soltanix.entity.feed.FeedPage")
data class FeedPage(
    val items: List<FeedItem>,
    val nextCursor: String? = null,
    val hasMore: Boolean = false,
)
