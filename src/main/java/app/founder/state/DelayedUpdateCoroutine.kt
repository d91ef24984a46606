/*
 * Fetches user follows for delayMillis from the shared service and passes the result to
 * MainViewModel.handleResultWithDefaults for the manager view model, with no handler supplied.
 */
package app.founder.state

import app.config.MainViewModel
import app.sync2.AppServiceHolder

/**
 * Coroutine wrapper for delayed update check
 */
class DelayedUpdateCoroutine(
    private val viewModel: ManagerViewModel,
    private val delayMillis: Long
) {
    suspend fun run() {
        val service = AppServiceHolder.getService()
        val args = service.fetchUserFollows(delayMillis)
        MainViewModel.handleResultWithDefaults(viewModel, args, null, 3)
    }
}
