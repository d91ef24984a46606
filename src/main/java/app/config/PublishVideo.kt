/*
 * Serializable pair of optional ids; both are null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = PublishVideoSerializer::class)
data class PublishVideo(
    val draftId: Long? = null,
    val hashTagId: Long? = null
)
