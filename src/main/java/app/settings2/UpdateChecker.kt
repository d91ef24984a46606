/*
 * Performs one auto-login for a stored entry: it returns early while loadingState is true, reads
 * the entry's token, and sends it with the device id and a fixed version string.
 */
package app.settings2

import app.content.DeviceInfo
import app.repository.loginRepository

private suspend fun UpdateChecker(viewModel: AutoLoginViewModel, id: Long) {
    // Skip when a request is already running
    if (viewModel.loadingState.value) return

    viewModel.loading.value = true

    // A missing entry clears loading before returning, so the flag is never left set.
    val loginEntity = loginRepository.findAutoLogin(id) ?: run {
        viewModel.loading.value = false
        return
    }

    val accessToken = loginEntity.account.token
    val deviceId = DeviceInfo.deviceInfo.id

    val apiResult = loginRepository.autoLogin(id, accessToken, "2.0.1", deviceId)

    viewModel.loading.value = false
    viewModel.handleResultWithDefaults(apiResult)
}
