/*
 * Sends dispatchContext to the service's user relation sync and passes what comes back to
 * MainViewModel.handleResultWithDefaults for the manager view model, with no handler supplied.
 */
package app.founder.state

import app.config.MainViewModel
import app.sync2.AppServiceHolder
import core.ArgsHolder

/**
 * Coroutine wrapper for dispatching request
 */
class DispatchRequestCoroutine(
    private val viewModel: ManagerViewModel,
    private val dispatchContext: ArgsHolder
) {
    suspend fun run() {
        val service = AppServiceHolder.getService()
        val args = service.syncUserRelations(dispatchContext)
        MainViewModel.handleResultWithDefaults(viewModel, args, null, 2)
    }
}
