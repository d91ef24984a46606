/*
 * Serializable latitude/longitude pair with an optional place name that defaults to null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class ContentLocation(
    val lat: Double,
    val lng: Double,
    val name: String? = null
)
