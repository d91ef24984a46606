/*
 * Asks the feedback service to remove the user's notifications. An ApiException result is only
 * logged, with its second field, when debugging.
 */
package app.config

import app.log.AppLogger
import app.log.LogEvent
import app.model.ApiException
import app.state.DebugFlags
import app.sync2.FeedbackSyncs

class FetchNotificationJob(private val userId: Long) {

    suspend fun run() {
        val result = FeedbackSyncs.getLazyService().removeNotification(userId)
        if (result is ApiException) {
            if (DebugFlags.isDebug) AppLogger.log(LogEvent("获取通知失败: ${result.second}"))
        }
    }
}
