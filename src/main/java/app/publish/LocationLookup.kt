/*
 * Looks up the location for a coordinate's latitude and longitude and writes its name into the
 * shared state flow.
 */
package app.publish

import app.registry2.HtmlConverter
import app.entity.ContentLocation
import kotlinx.coroutines.flow.MutableStateFlow
import app.util3.GpsCoordinate

class LocationLookup(
    private val coords: GpsCoordinate,
    private val state: MutableStateFlow<Any?>,
) {
    suspend fun lookup() {
        // Any exception becomes null, so a failed lookup sets the state to null instead of
        // propagating.
        val location: ContentLocation? = try {
            HtmlConverter.ioLookup(coords.latitude, coords.longitude)
        } catch (e: Exception) { null
        }
        state.value = location?.name
    }
}
