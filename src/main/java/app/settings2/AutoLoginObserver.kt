/*
 * Copies every auto-login list the repository emits into the view model's autoLogins value.
 */
package app.settings2

import app.repository.loginRepository

private suspend fun AutoLoginObserver(viewModel: AutoLoginViewModel) {
    loginRepository.observeAutoLogins().collect { viewModel.autoLogins.value = it }
}
