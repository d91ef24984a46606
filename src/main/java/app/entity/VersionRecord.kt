/*
 * Serializable data class pairing a version string with a count and pct.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class VersionRecord(
    val version: String,
    val count: Int,
    val pct: Int
) {
    companion object
}
