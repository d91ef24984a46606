/*
 * Sets loading, sends the id and email through the shared service, and routes the returned result
 * through the view model's handleResult to onResult.
 */
package app.action

import app.sync2.AppServiceHolder

suspend fun sendCode(
    viewModel: VerifyCodeViewModel,
    id: Long, email: String,
    onResult: (AppResult<SendCodeResponse>) -> Unit
) {
    viewModel.setLoading(true)
    val result = AppServiceHolder.getService().performClickRecord(
        id, email
    )
    viewModel.handleResult(result, reset = true) { onResult(it) }
}
