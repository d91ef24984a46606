/*
 * Immutable UI state holding an optional GPS coordinate, its place name and whether location is
 * enabled.
 */
package app.publish

import app.util3.GpsCoordinate

internal data class PublishSingleImageViewState(
    val gps: GpsCoordinate?,
    val locationName: String?,
    val locationEnabled: Boolean,
)
