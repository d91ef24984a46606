/*
 * Fetches one group for the signed-in user through the shared service and passes the result to the
 * view model.
 */
package app.founder.state

import app.sync2.AppServiceHolder
import app.entity.Manager
import app.config.AppSettings

internal suspend fun collectGroup(
    viewModel: FounderViewModel,
    groupId: Long,
) {
    val service = AppServiceHolder.service
    // With no user id, it returns without fetching anything.
    val userId = AppSettings.currentUserId() ?: return
    val result = service.fetch(Pair(listOf(Manager(userId, 0, groupId)), emptyList()))
    viewModel.handleResultWithDefaults(result)
}
