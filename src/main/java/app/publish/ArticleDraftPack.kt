/*
 * Serializable snapshot of an article draft's publishing options; only config has a default, so it
 * may be omitted.
 */
package app.publish

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soltanix.meifeng.ui.publish.ArticleDraftPack")
data class ArticleDraftPack(
    val authors: List<String>,
    val isOriginal: Boolean,
    val reward: Boolean,
    val titleValid: Boolean,
    val hashTagId: Long?,
    val config: String? = null,
)
