/*
 * Requests the API path once; a returned ApiException is logged with its code only when debugging
 * is enabled.
 */
package app.config

import app.logging.AppLogger
import app.logging.LogEvent
import app.sync2.AppDispatchers
import app.state.DebugFlags
import app.model.ApiException

class FetchRouteCoroutine {
    suspend fun run() {
        val result = AppDispatchers.getInstance().getApiPath()
        if (result is ApiException && DebugFlags.debugEnabled) {
            AppLogger.log(LogEvent("获取接口路径参数失败：${result.code}"))
        }
    }
}
