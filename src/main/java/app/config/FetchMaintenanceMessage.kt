/*
 * Loads maintenance access data and logs an ApiException failure only while debug flags are
 * enabled.
 */
package app.config

import app.model.ApiException
import app.state.DebugFlags
import app.sync2.AppDispatchers
import app.log.AppLogger
import app.log.LogEvent

suspend fun fetchMaintenanceMessage() {
    val response = AppDispatchers.getInstance().loadAccess()
    if (response is ApiException && DebugFlags.enabled) {
        AppLogger.post(LogEvent("获取维护消息失败：${response.errorMessage}"))
    }
}
