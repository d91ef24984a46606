/*
 * Observes follow state from the shared service at the configured poll interval and feeds it to
 * the manager view model. When no interval is set, nothing is observed.
 */
package app.founder.state

import app.config.AppSettings
import app.sync2.AppServiceHolder

/**
 * Coroutine wrapper for poll interval
 */
class PollIntervalCoroutine(private val viewModel: ManagerViewModel) {
    suspend fun run() {
        val service = AppServiceHolder.getService()
        val interval = AppSettings.pollIntervalMillis() ?: return
        val flow = service.observeFollowState(interval)
        viewModel.collectValue(flow, PermissionCollector(viewModel, 1))
    }
}
