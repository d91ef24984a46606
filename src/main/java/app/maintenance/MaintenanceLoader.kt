package app.maintenance

import app.config.MainViewModel
import app.network.ApiServices

/**
 * Loads maintenance info and applies it, toggling the loading state around the request.
 */
internal class MaintenanceLoader(private val loadingState: MaintenanceViewModel) {
    suspend fun load() {
        // Loading is set before the request and cleared only after the result is applied, so the
        // loading state spans the whole round trip.
        loadingState.setLoading(true)
        val result = ApiServices.instance().fetchMaintenance()
        MainViewModel.applyResult(loadingState, result, null, 3)
        loadingState.setLoading(false)
    }
}
