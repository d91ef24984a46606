/*
 * Ad record holding a target URL, a type and an optional start and end time, serialized through
 * AdSerializer.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable(with = AdSerializer::class)
data class Ad(
    val targetUrl: String,

    val adType: Int,

    val startTime: Long?,

    val endTime: Long?

) : Dispatch() {

    companion object

}
