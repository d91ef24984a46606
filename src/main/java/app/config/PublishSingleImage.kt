/*
 * Serializable payload with a required hashTagId plus an optional image path, latitude and
 * longitude, each defaulting to null.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublishSingleImage (
    @SerialName(value = "hashTagId")
    val hashTagId: Long,

    @SerialName(value = "imagePath")
    val imagePath: String? = null,

    @SerialName(value = "lat")
    val lat: Double? = null,

    @SerialName(value = "lng")
    val lng: Double? = null
) {
    companion object
}
