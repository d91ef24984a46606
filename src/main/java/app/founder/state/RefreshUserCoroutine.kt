/*
 * Runs the same follow map update as the admin refresh, but hands the result to the shared result
 * handling for the manager view model.
 */
package app.founder.state

import app.config.MainViewModel
import app.sync2.AppServiceHolder

/**
 * Coroutine wrapper for refresh user
 */
class RefreshUserCoroutine(private val viewModel: ManagerViewModel) {
    suspend fun run() {
        val service = AppServiceHolder.getService()
        val args = service.updateFollowMap()
        MainViewModel.handleResultWithDefaults(viewModel, args, null, 3)
    }
}
