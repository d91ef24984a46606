/*
 * Asks the shared service to update the follow map and passes the resulting pair to
 * MainViewModel.handleResultWithDefaults for the admin view model, without a handler.
 */
package app.founder.state

import app.config.MainViewModel
import app.model.ObjectStringPair
import app.sync2.AppServiceHolder

/**
 * Coroutine wrapper for update refresh
 */
class RefreshCoroutine(private val viewModel: AdminViewModel) {
    suspend fun run() {
        val service = AppServiceHolder.getService()
        val args: ObjectStringPair = service.updateFollowMap()
        MainViewModel.handleResultWithDefaults(viewModel, args, null, 3)
    }
}
