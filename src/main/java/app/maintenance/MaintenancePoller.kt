package app.maintenance

import app.config.MainViewModel
import app.network.ApiServices
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Polls the maintenance status every 5 minutes while the API services are available and applies the result.
 */
internal class MaintenancePoller(private val target: MaintenanceViewModel) {

    /**
     * This returns at once if services aren't ready at the start. Otherwise it loops forever and
     * waits 5 minutes before each request, so the first fetch comes after one delay. A tick where
     * services aren't ready is skipped, not retried early.
     */
    suspend fun poll() {
        if (!ApiServices.isReady) return
        while (true) {
            delay(5.toDuration(DurationUnit.MINUTES))
            if (ApiServices.isReady) {
                val result = ApiServices.instance().fetchMaintenance()
                MainViewModel.applyResult(target, result, null, 3)
            }
        }
    }
}
