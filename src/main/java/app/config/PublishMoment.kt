/*
 * Serializable payload with one optional hashTagId that defaults to null.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublishMoment(
    @SerialName(value = "hashTagId")
    val hashTagId: Long? = null
) {
    companion object
}
