/*
 * Serializable video draft data; config defaults to null when absent from input.
 */
package app.publish

import kotlinx.serialization.Serializable

@Serializable
data class VideoDraftPack(
	val thumbnail: String?,
	val authors: List<Media>,
	val isOriginal: Boolean,
	val reward: Boolean,
	val titleValid: Boolean,
	val hashTagId: Long?,
	val config: String? = null,
)
