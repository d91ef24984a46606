package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 活动(Activity)类型的 Dispatch
 */
@Serializable
@SerialName("activity")
data class Activity(
    val startTime: Long? = null,
    val endTime: Long? = null,
    val isOfficial: Boolean = false,
) : Dispatch()
