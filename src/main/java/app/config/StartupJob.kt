package app.config

import app.log.AppLogger
import app.log.LogEvent
import app.model.ApiException
import app.state.DebugFlags
import app.sync2.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private suspend fun startupJob(scope: CoroutineScope) {
    // collectLatest does not return while the user flow is live, so it runs in its own coroutine
    // alongside the launches below.
    scope.launch {
        CacheHolder.getCacheLazy().value.getCurrentUserFlow().collectLatest { user ->
            LightStatusBarsCollector(user)
        }
    }
    scope.launch { FetchMaintenanceMessage() }
    scope.launch {
        val result = AppDispatchers.getInstance().fetchSummary()
        // Failures are logged only when DebugFlags.enabled; otherwise they are dropped silently.
        if (result is ApiException) {
            if (DebugFlags.enabled) AppLogger.getInstance().d(LogEvent("获取版本信息失败:" + result.second))
        }
    }
    scope.launch {
        val result = AppDispatchers.getInstance().fetchDetails()
        if (result is ApiException) {
            if (DebugFlags.enabled) AppLogger.getInstance().d(LogEvent("获取平台参数失败：" + result.second))
        }
    }
}
