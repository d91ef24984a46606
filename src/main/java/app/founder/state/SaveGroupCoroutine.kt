/*
 * Saves the given query Pair through the shared service and passes the result to
 * handleResultWithDefaults.
 */
package app.founder.state

import app.sync2.AppServiceHolder

internal suspend fun saveGroup(viewModel: AdminViewModel, query: Pair<*, *>) {
    val result = AppServiceHolder.service.save(query)
    viewModel.handleResultWithDefaults(result)
}
