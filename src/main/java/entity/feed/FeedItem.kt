/*
 * Serializable feed entry holding a numeric score, an n_2 payload and a string key.
 */
package entity.feed

import oc.n_2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soltanix.entity.feed.FeedItem")
data class FeedItem(
    val score: Double,
    val data: n_2,
    val key: String,
)
