/*
 * Collects the settings flow with an empty block, suspending while the flow stays active.
 */
package app.settings2

import app.config.AppSettings
import kotlinx.coroutines.flow.collectLatest

private suspend fun PermissionWatcher() {
    val flow = AppSettings.settingsFlow()
    flow.collectLatest { }
}
