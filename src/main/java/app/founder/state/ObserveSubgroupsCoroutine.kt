/*
 * Passes every subgroup list for the signed-in user to onSubgroups, and stays suspended for as
 * long as the flow emits.
 */
package app.founder.state

import app.config.AppSettings
import app.sync2.subgroupRepository

internal suspend fun observeSubgroups(viewModel: FounderViewModel) {
    val repository = subgroupRepository
    val userId = AppSettings.currentUserId() ?: return
    repository.observeSubgroups(userId).collect { viewModel.onSubgroups(it) }
}
