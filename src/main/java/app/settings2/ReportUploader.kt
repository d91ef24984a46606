/*
 * Serializes four toggle states from the view model into one JSON object string, uploads it as the
 * current user's setting, and hands the result to the view model's default handling.
 */
package app.settings2

import app.config.AppSettings
import app.entity.UserSetting
import app.repository.userRepository
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private suspend fun ReportUploader(viewModel: SettingsViewModel) {
    // Without a current user id, nothing is built or uploaded.
    val userId = AppSettings.currentUserId() ?: return

    val repository = userRepository
    val json = buildJsonObject {
        put("auto", viewModel.autoLoginState.value)
        put("normalMode", viewModel.normalModeState.value)
        put("autoFullScreen", viewModel.autoFullScreenState.value)
        put("recommend", viewModel.recommendState.value)
    }.toString()

    val result = repository.uploadSetting(UserSetting(userId, json))
    viewModel.handleResultWithDefaults(result)
}
