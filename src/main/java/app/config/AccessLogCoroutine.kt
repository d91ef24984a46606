/*
 * Suspends until AppSession.initState yields a value accepted by N1Block, then records a visit
 * through the service, once straight away if no user is set. After that, every userState emission
 * goes to SettingsCollector.USER_COLLECTOR, and run never returns because that collect never
 * completes. reportVisit builds the Visit from session, build and device data.
 */
package app.config

import app.build.BuildInfo
import app.entity.Visit
import app.logging.AppLogger
import app.logging.LogEvent
import app.model.ApiException
import app.state.DebugFlags
import app.sync2.AppServiceHolder
import app.content.DeviceInfo
import kotlinx.coroutines.flow.first

class AccessLogCoroutine {
    suspend fun run(): Nothing {
        AppSession.initState.first(N1Block())
        // Report once right away when no user is set yet
        if (AppSession.userState.value == null) {
            reportVisit(null)
        }
        AppSession.userState.collect(SettingsCollector.USER_COLLECTOR)
    }

    companion object {
        @JvmStatic
        suspend fun reportVisit(userId: Long?) {
            val service = AppServiceHolder.getInstance()
            val device = DeviceInfo.current
            val result = service.recordVisit(
                Visit(
                    AppSession.sessionId,
                    userId,
                    BuildInfo.version,
                    PlatformType.ANDROID.ordinal,
                    device.deviceId,
                    device.deviceModel
                )
            )
            // A failure arrives as an ApiException result and is dropped silently unless debugging
            // is on.
            if (result is ApiException && DebugFlags.debugEnabled) {
                AppLogger.log(LogEvent("访问记录失败：${result.code}"))
            }
        }
    }
}
