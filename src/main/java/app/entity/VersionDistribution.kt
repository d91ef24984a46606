/*
 * A serializable pair of VersionBucket lists, byLaunch typed Long and byDevice typed Float, with
 * Int totalVisits and coveredVisits; no field has a default.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class VersionDistribution(
    val byLaunch: List<VersionBucket<Long>>,
    val byDevice: List<VersionBucket<Float>>,
    val totalVisits: Int,
    val coveredVisits: Int,
)
