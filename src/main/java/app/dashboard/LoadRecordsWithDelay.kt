/*
 * Fetches with the given delay and force flag, then reloads the view model from the
 * result-handling block.
 */
package app.dashboard

import app.sync2.LazyInstanceHolderS2

suspend inline fun LoadRecordsWithDelay(
    viewModel: ItemsViewModel,
    delayMillis: Long,
    forceRefresh: Boolean
) {
    val result = LazyInstanceHolderS2.getInstance().fetchWithFlag(delayMillis, forceRefresh)
    viewModel.handleResultWithDefaults(result) {
        viewModel.reload()
    }
}
