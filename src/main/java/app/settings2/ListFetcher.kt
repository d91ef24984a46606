/*
 * Turns loading on, submits the items through the login repository, and routes the result to the
 * view model's default handling.
 */
package app.settings2

import app.repository.loginRepository
import kotlinx.coroutines.CoroutineScope

private suspend fun ListFetcher(viewModel: SettingsViewModel, items: List<Any?>, onComplete: () -> Unit, name: String, scope: CoroutineScope) {
    viewModel.loading.value = true

    val result = loginRepository.submitList(items)
    // onComplete is called only when the handler invokes this lambda.
    viewModel.handleResultWithDefaults(result) { onComplete() }
}
