/*
 * Starts the auto-login flow, passing the view model's download-flag and error setters as its
 * callbacks.
 */
package app.settings2

import android.content.Context
import app.entity.Version

private suspend fun DownloadStarter(version: Version?, viewModel: SettingsViewModel, context: Context) {
    version?.code
    SettingsScreens.performAutoLogin(viewModel::setIsDownload, viewModel::setError, context)
}
