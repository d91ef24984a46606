/*
 * Sets loading on the view model, asks the shared service about the id, then passes the result
 * through handleResult to onResult.
 */
package app.action

import app.sync2.AppServiceHolder

suspend fun countdown(
    viewModel: VerifyCodeViewModel,
    id: Long,
    onResult: (AppResult<Unit>) -> Unit,
) {
    viewModel.setLoading(true)
    val result = AppServiceHolder.getService().populateSearchQueryItem(id)
    viewModel.handleResult(result, reset = true) { onResult(it) }
}
