/*
 * Has the provider process a batch for the user. An ApiException result is only logged, with its
 * second field, when debugging, and is otherwise ignored.
 */
package app.config

import app.log.AppLogger
import app.log.LogEvent
import app.model.ApiException
import app.state.DebugFlags
import app.sync2.ProviderHolder

class FetchPrivateMessageJob(private val userId: Long) {

    suspend fun run() {
        val result = ProviderHolder.getProvider().processBatch(userId)
        if (result is ApiException) {
            if (DebugFlags.isDebug) AppLogger.log(LogEvent("获取私信失败: ${result.second}"))
        }
    }
}
