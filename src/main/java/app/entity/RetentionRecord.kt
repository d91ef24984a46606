/*
 * A serializable record of regDate, cohortSize and day1, day7 and day30 values, all required with
 * no defaults.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class RetentionRecord(
    val regDate: String,
    val cohortSize: Int,
    val day1: Int,
    val day7: Int,
    val day30: Int,
)
