package app.maintenance

import app.config.MainViewModel
import app.network.ApiServices

/**
 * Fetches the current status once and applies it to the target.
 */
internal class MaintenanceFetcher(private val target: MaintenanceViewModel) {
    suspend fun fetch() {
        // This uses fetchStatus and applies the result with 2, where the maintenance fetches pass
        // 3.
        val result = ApiServices.instance().fetchStatus()
        MainViewModel.applyResult(target, result, null, 2)
    }
}
