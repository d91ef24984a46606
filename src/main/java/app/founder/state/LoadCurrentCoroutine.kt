/*
 * Calls fetchCurrent on the shared service and passes its result to handleResultWithDefaults.
 */
package app.founder.state

import app.sync2.AppServiceHolder

internal suspend fun loadCurrent(viewModel: FounderViewModel) {
    val result = AppServiceHolder.service.fetchCurrent()
    viewModel.handleResultWithDefaults(result)
}
