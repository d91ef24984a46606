/*
 * Fetches the user tab for a device unless the view model is read-only, sets syncing to true
 * first, then hands the result to applyResult with a callback that reports the device id.
 */
package app.publish

import app.entity.Content
import app.sync2.ResultMapper
import kotlinx.coroutines.flow.update

class DeviceSync(
    private val viewModel: StatusViewModel,
    private val request: Content,
    private val deviceId: String,
    private val sessionToken: String,
) {
    suspend fun sync() {
        if (viewModel.readonlyState.value) return
        viewModel.syncing.update { true }
        val repo = ResultMapper.service()
        val result = repo.fetchUserTab(request, deviceId, sessionToken)
        viewModel.applyResult(result, true) { viewModel.onSynced(deviceId) }
    }
}
