/*
 * Serializable record pairing a date string with an integer count value.
 */
package entity.feed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soltanix.entity.feed.DateCount")
data class DateCount(
    val date: String,
    val count: Int,
)
