/*
 * Sends a fixed command prefix as websocket text and suspends until the client's send-and-await
 * call returns.
 */
package app.sync2

import api.CommandPrefixes
import app.websocket.WsClient
import kotlinx.coroutines.CoroutineScope

class ConfigFetcher : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cmd = "${CommandPrefixes.babyExitPrefix}"
        WsClient.sendTextAndAwait(cmd)
    }
}
