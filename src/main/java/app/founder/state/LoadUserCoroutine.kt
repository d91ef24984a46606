/*
 * Observes the signed-in user's data from the shared service and collects it through collectFlow
 * with FounderCollector kind 2.
 */
package app.founder.state

import app.sync2.AppServiceHolder
import app.config.AppSettings

internal suspend fun loadUser(viewModel: FounderViewModel) {
    val service = AppServiceHolder.service
    // With no user id, it returns before observing.
    val userId = AppSettings.currentUserId() ?: return
    val flow = service.observeUserFlow(userId)
    viewModel.collectFlow(flow, FounderCollector(viewModel, 2))
}
