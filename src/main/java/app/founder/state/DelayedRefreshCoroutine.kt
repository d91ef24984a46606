/*
 * Fetches user follows for delayMillis from the shared service and passes the result, together
 * with a ResultHandler, to MainViewModel.handleResultWithDefaults for the admin view model.
 */
package app.founder.state

import app.config.MainViewModel
import app.sync2.AppServiceHolder

/**
 * Coroutine wrapper for delayed refresh
 */
class DelayedRefreshCoroutine(
    private val viewModel: AdminViewModel,
    private val delayMillis: Long
) {
    suspend fun run() {
        val service = AppServiceHolder.getService()
        val args = service.fetchUserFollows(delayMillis)
        MainViewModel.handleResultWithDefaults(viewModel, args, ResultHandler(2, null as kotlin.coroutines.Continuation<Unit>?), 1)
    }
}
