/*
 * Turns loading on, sends the id and both strings to updateUser, then passes the result to the
 * view model's default handling.
 */
package app.settings2

import app.repository.userRepository

private suspend fun RemoteSettingsSyncer(viewModel: SettingsViewModel, id: Long, first: String, second: String) {
    viewModel.loading.value = true

    val result = userRepository.updateUser(id, first, second)
    viewModel.handleResultWithDefaults(result)
}
